// Stand-in for the NoHttp 1.0 library: a file part of a multipart request.
package com.yolanda.nohttp;

public interface Binary {

    String getFileName();

    byte[] getBytes() throws java.io.IOException;
}
