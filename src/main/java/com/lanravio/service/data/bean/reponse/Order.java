/*
 * A placed order for a followers pack on one media, with its status held as text.
 */
package com.lanravio.service.data.bean.reponse;

/**
 * orderStatus is "finished", "pending", "processing" or "failure".
 */
public class Order {
    public int orderId;
    public ViewOffer viewOffer;
    public FeedTask.Media media;
    private String orderStatus;

    public String getOrderStatus() {
        return orderStatus;
    }
}
