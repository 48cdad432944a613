// Stand-in for the Facebook SDK's FacebookCallback (obfuscated `i`): a(result) = onSuccess, a() = onCancel, a(k) = onError.
package com.facebook;

public interface i<T> {
    void a(T result);

    void a();

    void a(k error);
}
