/*
 * Empty final class with no fields or methods, only the implicit constructor.
 */
package com.lorreto.newfuxiyun.view.model.local;

public final class Void {

}
