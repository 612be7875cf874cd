// Stand-in for the maker's ad library (CJAdSdk) server response (com.hncj.android.ad.network.ApiResponse).
package com.hncj.android.ad.network;

public final class ApiResponse<T> {
    /** The code of a successful answer. */
    public static final int SUCCESS = 200;

    private final int code;
    private final String msg;
    private final T data;

    public ApiResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
