// Replacement for the jiarui base library's server failure: its message is shown as is.
package com.jiarui.base.baserx;

public class ApiException extends RuntimeException {

    public ApiException(String msg) {
        super(msg);
    }
}
