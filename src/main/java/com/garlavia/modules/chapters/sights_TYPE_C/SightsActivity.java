/*
 * Shows the sights screen by inflating its layout and binding its recycler view. It receives
 * EventModel messages through an EventBus subscriber method that ignores null events and switches
 * on the notification name, with a branch for cached content-list responses and a default branch.
 */
package com.garlavia.modules.chapters.sights_TYPE_C;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlavia.Models.EventModel;
import com.garlavia.R;
import com.garlavia.utility.BaseAppCompactActivity;

import org.greenrobot.eventbus.Subscribe;

public class SightsActivity extends BaseAppCompactActivity {

  @BindView(R.id.recycler_view_layout)
  RecyclerView mRecyclerView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sights);
    ButterKnife.bind(this);
  }

  @Subscribe
  public void onMessageEvent(EventModel model) {
    if (model == null) {
      return;
    }
    String notification = model.notificationName;
    // Each branch here ends in break, so no notification name changes the screen's state.
    switch (notification) {
      case "ContentListFromCacheResponse":

        break;
      default:

        break;
    }
  }
}
