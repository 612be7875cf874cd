// Stand-in for the maker's data library server answer (com.hncj.android.repository.network.api.ApiResponse),
// a plain model that Gson fills from an error body.
package com.hncj.android.repository.network.api;

public final class ApiResponse {
    public int code;
    public String msg;
}
