// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served): the callback the SDK calls once.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
