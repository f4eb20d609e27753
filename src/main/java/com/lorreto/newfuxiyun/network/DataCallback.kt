/*
 * Single-method callback interface that delivers a result of type T.
 */
package com.lorreto.newfuxiyun.network

interface DataCallback<T> {
    fun onResult(data: T)
}
