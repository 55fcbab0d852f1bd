package com.garlavia;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app in Robolectric against the stand-in back end and carries out the steps given in
 * -Dsteps, separated by ';', printing the screen in front after each:
 * tap:ID, type:ID=TEXT, row:ID=N (list row, child N of a layout, or spinner item), link:ID=N, menu:ID, drawer:ID (or a server item's title), back, wait,
 * offline, push:KEY=VALUE,KEY=VALUE, notification:N, expire, location:LAT,LNG, date:YYYY-MM-DD, time:HH:MM, restart,
 * mapversion:ISLAND_ID=N. With no steps it prints the first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        Host host = new Host().start();
        host.settle();
        System.out.println("== start\n" + host.screen());
        String steps = System.getProperty("steps", "").trim();
        if (steps.isEmpty()) return;
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            String key = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
            String value = arg.contains("=") ? arg.substring(arg.indexOf('=') + 1) : "";
            try {
                switch (verb) {
                    case "tap": host.tap(arg); break;
                    case "type": host.type(key, value); break;
                    case "row": host.row(key, Integer.parseInt(value)); break;
                    case "link": host.link(key, Integer.parseInt(value)); break;
                    case "menu": host.menu(arg); break;
                    case "drawer": host.drawer(arg); break;
                    case "back": host.back(); break;
                    case "wait": host.settle(); break;
                    case "offline": host.offline(); break;
                    case "notification": host.notification(Integer.parseInt(arg)); break;
                    case "expire": host.expire(); break;
                    case "push": host.push(bundle(arg)); break;
                    case "restart": host.restart(); break;
                    case "mapversion": host.mapVersion(key, Integer.parseInt(value)); break;
                    case "date":
                        String[] ymd = arg.split("-");
                        host.date(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
                        break;
                    case "time":
                        String[] hm = arg.split(":");
                        host.time(Integer.parseInt(hm[0]), Integer.parseInt(hm[1]));
                        break;
                    case "location":
                        String[] ll = arg.split(",");
                        host.location(Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
                        break;
                    default: throw new IllegalArgumentException("unknown step " + verb);
                }
            } catch (RuntimeException e) {
                System.out.println("step failed: " + e);
            }
            System.out.println("== " + step + "\n" + host.screen());
        }
    }

    private static Bundle bundle(String arg) {
        Bundle b = new Bundle();
        for (String pair : arg.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) b.putString(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return b;
    }
}
