/*
 * Subclasses Gson's TypeToken so the List<Order> element type survives erasure for
 * deserialization, and keeps an OrderClient.
 */
package com.vellerio.sns.service.message;

import com.vellerio.sns.model.Order;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class OrderListType extends TypeToken<List<Order>> {
	final OrderClient client;
	
    OrderListType(OrderClient client)
    {
        this.client = client;
    }
}
