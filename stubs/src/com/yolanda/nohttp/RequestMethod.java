// Stand-in for the NoHttp 1.0 library: the HTTP methods.
package com.yolanda.nohttp;

public enum RequestMethod {
    GET, POST
}
