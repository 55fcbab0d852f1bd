/*
 * A single shared Observable. getSharedInstance creates it on the first call and returns that same
 * instance afterwards, and raiseNotification passes any object to every registered Observer.
 */
package com.viewpagerindicator.observer;

import java.util.Observable;

public class PageSelectedObserver extends Observable
{
    private static PageSelectedObserver self;

    public static PageSelectedObserver getSharedInstance ()
    {
        if (PageSelectedObserver.self == null)
        {
            PageSelectedObserver.self = new PageSelectedObserver ();
        }
        return PageSelectedObserver.self;
    }

    public void raiseNotification (Object dataObject)
    {
        // Observable notifies only after it has been marked changed; without this call,
        // notifyObservers does nothing.
        this.setChanged();
        this.notifyObservers(dataObject);
    }
}
