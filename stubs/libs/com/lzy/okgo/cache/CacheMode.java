// Stand-in for com.lzy.okgo.cache.CacheMode (OkGo HTTP library, not served by any registry). The code only asks for
// NO_CACHE: every request goes to the network, and this stand-in keeps no cache.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
