// Stand-in for the Facebook SDK's GraphResponse: carries the error of a failed Graph call, else null.
package com.facebook;

public class GraphResponse {
    public final String error;

    GraphResponse(String error) {
        this.error = error;
    }
}
