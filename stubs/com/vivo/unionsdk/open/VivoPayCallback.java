/* Stand-in for vivo's union SDK: the answer to a payment. */
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    int NOT_PAID = -1;

    void onVivoPayResult(int code, String cpOrderNo);
}
