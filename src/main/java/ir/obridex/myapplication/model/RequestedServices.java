/*
 * Mutable holder for one requested service: its name, numeric code, quantity and an optional note,
 * all set through setters. It has no JSON annotations, so any Gson mapping would use the field
 * names as they stand.
 */
package ir.obridex.myapplication.model;

import java.io.Serializable;

public class RequestedServices implements Serializable {

    String serviceName;
    int serviceCode;
    int quantity;
    String note;

    public void setNote(String note) {
        this.note = note;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getNote() {
        return note;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceCode(int serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
