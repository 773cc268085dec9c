/*
 * Carries one purchase from the game through SDKManager.pay to the channel. The game fills the
 * product fields and the amount; when the channel needs a sign, the SDK server's answer fills
 * orderId and ext before the channel is asked to pay.
 */
package com.evvanor.common.model;

public class QxOrder {
    /**
     * The SDK server's order id, set from its answer before paying.
     */
    private String orderId;
    /**
     * The game's own product id, posted to the SDK server as product_id when an order id is
     * requested.
     */
    private String productId;
    /**
     * The product id the channel's checkout uses; the test expects it as the checkout intent's
     * productId extra.
     */
    private String channelProductId;
    private String productName;
    /**
     * Amount in fen; the channel divides it by 100 into yuan.
     */
    private double amount;
    /**
     * JSON object text from the SDK server, e.g. {"developerPayload":"..."}.
     */
    private String ext;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getChannelProductId() {
        return channelProductId;
    }

    public void setChannelProductId(String channelProductId) {
        this.channelProductId = channelProductId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
