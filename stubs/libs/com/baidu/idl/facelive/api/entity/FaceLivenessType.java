// Plain stand-in for Baidu's face SDK com.baidu.idl.facelive.api.entity.FaceLivenessType (vendor SDK, not
// served by any registry): the kinds of liveness check.
package com.baidu.idl.facelive.api.entity;

public enum FaceLivenessType {
    COLORLIVENESS, ACTIONLIVENESS, SILENTLIVENESS
}
