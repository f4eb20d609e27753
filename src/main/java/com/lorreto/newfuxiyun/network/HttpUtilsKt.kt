/*
 * Process-wide accountId header value, last set by AddHeaderInterceptor.
 */
package com.lorreto.newfuxiyun.network

var headerPhone:String = ""
