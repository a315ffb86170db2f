/*
 * Gson target for an order listing: an int status, msg and a list of factors. Each FactorsBean
 * holds an invoice number, an invoice date, a price and two status strings.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderListModel implements Serializable {


    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("factors")
    private ArrayList<FactorsBean> factors;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<FactorsBean> getFactors() {
        return factors;
    }

    public static class FactorsBean implements Serializable {

        @SerializedName("invoice_no")
        private String invoiceNo;
        @SerializedName("invoice_date")
        private String invoiceDate;
        /**
         * factor_price arrives as text. Any sum over the factors needs parsing and must handle
         * null.
         */
        @SerializedName("factor_price")
        private String factorPrice;
        @SerializedName("payment_status")
        private String paymentStatus;
        /**
         * This per-item status is a String under the same JSON key as the outer int status. The
         * same key name therefore parses to different types at each level.
         */
        @SerializedName("status")
        private String status;

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public String getFactorPrice() {
            return factorPrice;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getStatus() {
            return status;
        }
    }
}
