package com.garlavia.Models;

import android.content.Context;

/**
 * The one EventBus payload: what was asked, what came back, the event's name (subscribers switch
 * on it, so it is never null) and the context to show results in.
 */
public class EventModel {

    public Object requestObject;
    public Object responseObject;
    public String notificationName;
    public Context context;

    public EventModel(Object requestObject, Object responseObject, String notificationName, Context context) {
        this.requestObject = requestObject;
        this.responseObject = responseObject;
        this.notificationName = notificationName;
        this.context = context;
    }
}
