/*
 * Builds the pages of a ViewPager from one of several kinds of Realm-backed lists, chosen by the
 * modelType key given at construction. The constructor stores the list in a field that matches
 * that key, and getCount and instantiateItem branch on the same key to size the pager and inflate
 * the matching page layout. Home pages are weather banners: each one shows a banner image, cached
 * on disk after its first download, plus the weather record that matches the banner's id. The
 * owner can push fresh weather results with setWeatherModelData, or rebind a single banner page
 * with updateData, which finds the page by the position tag set while binding it.
 */
package com.garlavia.utility;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.wang.avi.AVLoadingIndicatorView;
import com.garlavia.R;
import com.garlavia.Models.banner.WizBannerMediaModel;
import com.garlavia.Models.chapters.SightModel;
import com.garlavia.Models.content.ContentMediaModel;
import com.garlavia.Models.weather.WeatherModel;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.amazonS3.AmazonS3Manager;
import com.garlavia.modules.ImageZoomActivity;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {


    /**
     * Keys compared with equals against modelType; a key that matches none of them leaves every
     * list null, so the pager has no pages.
     */
    public static String DINING_IMAGE_PAGER     = "isForDiningPagerView";
    public static String HOME_IMAGE_PAGER       = "isForHomePagerView";
    public static String SIGHT_IMAGE_PAGER      = "isForSightPagerView";
    public static String ACTIVITIES_IMAGE_PAGER = "isForActivitiesPagerView";
    public static String ACTIVITIES_CONTENT_DETAIL = "isForActivitiesContentDetailPagerView";
    public static String DINNING_CONTENT_DETAIL = "isForDiningContentMediaModel";

    // Holds ContentMediaModel items for dining pagers and WizBannerMediaModel items for the activities pager
    private RealmList diningImageViewPagerModelArrayList;
    private List<SightModel.SightImageViewPagerModel> sightImageViewPagerModelList;
    private RealmList<ContentMediaModel> activitiesContentModelList;

    /**
     * Weather records queried per banner by id; replaced wholesale through setWeatherModelData.
     */
    private RealmResults<WeatherModel> weatherModels;
    /**
     * Reassigned from the container's context on every page build rather than created once.
     */
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private String  modelType;
    /**
     * Used only by updateData to find a live page by its tag.
     */
    private ViewPager mViewPager;


    /**
     * Banner list for the home pager; despite its name it holds banner media, not weather data.
     */
    private RealmList<WizBannerMediaModel> weatherModelArrayList;

    /**
     * The unchecked casts assume the list's element type matches modelType; the dining, activities
     * and dining-detail keys all share one raw RealmList field.
     */
    public ImagePagerAdapter(Context context, List imageViewPagerModelArrayList, String modelType, RealmResults<WeatherModel> weatherModels, ViewPager viewPager) {
        mContext = context;
        this.weatherModels = weatherModels;
        mViewPager = viewPager;
        this.modelType = modelType;

        if(modelType.equals(DINING_IMAGE_PAGER)){
            this.diningImageViewPagerModelArrayList = (RealmList) imageViewPagerModelArrayList;
        }else if(modelType.equals(HOME_IMAGE_PAGER)){
            this.weatherModelArrayList = (RealmList<WizBannerMediaModel>) imageViewPagerModelArrayList;
        }else if(modelType.equals(SIGHT_IMAGE_PAGER)){
            this.sightImageViewPagerModelList = imageViewPagerModelArrayList;
        }else if(modelType.equals(ACTIVITIES_IMAGE_PAGER)){
            this.diningImageViewPagerModelArrayList = (RealmList) imageViewPagerModelArrayList;
        }else if(modelType.equals(ACTIVITIES_CONTENT_DETAIL)){
            this.activitiesContentModelList = (RealmList<ContentMediaModel>) imageViewPagerModelArrayList;
        }else if(modelType.equals(DINNING_CONTENT_DETAIL)){
            this.diningImageViewPagerModelArrayList = (RealmList) imageViewPagerModelArrayList;
        }
    }

    /**
     * Each known key returns the size of its own list; the activities content detail mode returns
     * 0 when its list is null or no longer valid, and any unknown key also yields 0.
     */
    @Override
    public int getCount() {
        if(modelType.equals(HOME_IMAGE_PAGER)){
            return weatherModelArrayList.size();
        }else if(modelType.equals(DINING_IMAGE_PAGER)){
            return diningImageViewPagerModelArrayList.size();
        }else if(modelType.equals(ACTIVITIES_IMAGE_PAGER)){
            return diningImageViewPagerModelArrayList.size();
        }else if(modelType.equals(SIGHT_IMAGE_PAGER)){
            return sightImageViewPagerModelList.size();
        }else if(modelType.equals(ACTIVITIES_CONTENT_DETAIL)){
            if(activitiesContentModelList != null && activitiesContentModelList.isValid()){
                return (int) activitiesContentModelList.size();
            }
        }else if(modelType.equals(DINNING_CONTENT_DETAIL)){
            return diningImageViewPagerModelArrayList.size();
        }else {
            return (diningImageViewPagerModelArrayList == null && weatherModelArrayList == null)?0:0;
        }
        return 0;
    }


    /**
     * Each page builder returns its inflated view as the key object, so comparing by identity is
     * enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Dispatches on modelType to the matching builder; every builder adds its view at index 0 of
     * the container and returns it. An unknown key returns null.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if(modelType.equals(HOME_IMAGE_PAGER)){
            return initialiseHomeFragmentImageLayout(container, position);
        }else if(modelType.equals(DINING_IMAGE_PAGER)){
            return initialiseDiningImageLayout(container, position);
        }else if(modelType.equals(ACTIVITIES_IMAGE_PAGER)){
            return initialiseActivityImageLayout(container, position);
        }else if(modelType.equals(SIGHT_IMAGE_PAGER)){
            return initialiseSightImageLayout(container, position);
        }else if(modelType.equals(ACTIVITIES_CONTENT_DETAIL)){
            return initialiseActivityContentImageLayout(container, position);
        }else if(modelType.equals(DINNING_CONTENT_DETAIL)){
            return initialiseDiningDetailImageLayout(container, position);
        }
        return null;
    }

    /**
     * Shows only the media image; when the filename is null or empty, the image view keeps
     * whatever the layout gives it.
     */
    private Object initialiseActivityContentImageLayout(ViewGroup container, int position) {
        mLayoutInflater             = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView               = mLayoutInflater.inflate(R.layout.activity_content_detail_image_view_pager, container, false);
        ContentMediaModel contentMediaModel = activitiesContentModelList.get(position);



        ImageView imageView = (ImageView) itemView.findViewById(R.id.image_view);

        if (contentMediaModel.getMedia()!= null && contentMediaModel.getMedia().getFilename() != null && contentMediaModel.getMedia().getFilename().length() != 0) {
            UtilMethod.getInstance().setImageUsingGlide(mContext, contentMediaModel.getMedia().getFilename(), imageView);
        }

        container.addView(itemView, 0);


        return itemView;
    }

    /**
     * Binds name and length text only; no image is loaded for sight pages.
     */
    private Object initialiseSightImageLayout(ViewGroup container, int position) {
        mLayoutInflater                                 = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView                                   = mLayoutInflater.inflate(R.layout.sights_list_image_view_pager, container, false);
        SightModel.SightImageViewPagerModel sightImageViewPagerModel    = sightImageViewPagerModelList.get(position);

        TextView sightName = (TextView) itemView.findViewById(R.id.sight_image_name);
        TextView sightLength = (TextView) itemView.findViewById(R.id.sight_length_value);

        sightName.setText(sightImageViewPagerModel.name);
        sightLength.setText(sightImageViewPagerModel.sightLength);

        container.addView(itemView, 0);
        return itemView;
    }


    /**
     * Reuses the dining cell layout for banner items, hiding the subtitle and amount row. The
     * image key comes from getMediaName here, not from getFilename.
     */
    private Object initialiseActivityImageLayout(ViewGroup container, int position) {
        mLayoutInflater                                 = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView                                   = mLayoutInflater.inflate(R.layout.dining_pager_adapter_cell_view, container, false);
        WizBannerMediaModel diningImageViewPagerModel    = (WizBannerMediaModel) diningImageViewPagerModelArrayList.get(position);

        ImageView imageView                             = (ImageView)itemView.findViewById(R.id.image_view);
        LinearLayout linearLayout                       = (LinearLayout) itemView.findViewById(R.id.amount_linear_layout);

        TextView title      = (TextView)itemView.findViewById(R.id.title_of_view);
        TextView subTitle   = (TextView)itemView.findViewById(R.id.sub_title);



        title.setText(diningImageViewPagerModel.getHeading());

        subTitle.setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);


        if (diningImageViewPagerModel.getMedia() != null && diningImageViewPagerModel.getMedia().getMediaName() != null && diningImageViewPagerModel.getMedia().getMediaName().length() != 0) {
            UtilMethod.getInstance().setImageUsingGlide(mContext, diningImageViewPagerModel.getMedia().getMediaName(), imageView);

        }

        container.addView(itemView, 0);
        return itemView;
    }

    /**
     * Expects ContentMediaModel items; the image is loaded only when the media filename is
     * non-empty.
     */
    public View initialiseDiningImageLayout(ViewGroup container, int position) {
        mLayoutInflater     = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView       = mLayoutInflater.inflate(R.layout.dining_pager_adapter_cell_view, container, false);

        ContentMediaModel diningImageViewPagerModel        = (ContentMediaModel) diningImageViewPagerModelArrayList.get(position);

        TextView actualAmount   = (TextView)itemView.findViewById(R.id.actual_amount);
        // ORs the strike-through bit into the existing paint flags, so other flags on the view are
        // kept.
        actualAmount.setPaintFlags(actualAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView title          = (TextView)itemView.findViewById(R.id.title_of_view);
        TextView subTitle       = (TextView)itemView.findViewById(R.id.sub_title);

        ImageView imageView     = (ImageView)itemView.findViewById(R.id.image_view);

        if (diningImageViewPagerModel.getMedia() != null && diningImageViewPagerModel.getMedia().getFilename() != null && diningImageViewPagerModel.getMedia().getFilename().length() != 0) {
            UtilMethod.getInstance().setImageUsingGlide(mContext, diningImageViewPagerModel.getMedia().getFilename(), imageView);

        }
        container.addView(itemView, 0);
        return itemView;
    }


    /**
     * Same layout as the dining page but binds only the image, leaving the price and title views
     * as the layout defines them.
     */
    public View initialiseDiningDetailImageLayout(ViewGroup container, int position) {
        mLayoutInflater     = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView       = mLayoutInflater.inflate(R.layout.dining_pager_adapter_cell_view, container, false);

        ContentMediaModel diningImageViewPagerModel        = (ContentMediaModel) diningImageViewPagerModelArrayList.get(position);

        ImageView imageView     = (ImageView)itemView.findViewById(R.id.image_view);

        if (diningImageViewPagerModel.getMedia() != null && diningImageViewPagerModel.getMedia().getFilename() != null && diningImageViewPagerModel.getMedia().getFilename().length() != 0) {
            UtilMethod.getInstance().setImageUsingGlide(mContext, diningImageViewPagerModel.getMedia().getFilename(), imageView);

        }
        container.addView(itemView, 0);
        return itemView;
    }


    /**
     * Reads the banner before inflating; all binding is delegated to setDataOnHomeFragmentView so
     * that updateData can rebind a live page the same way.
     */
    public View initialiseHomeFragmentImageLayout(ViewGroup container, int position) {
        WizBannerMediaModel banner  = weatherModelArrayList.get(position);
        mLayoutInflater             = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView               = mLayoutInflater.inflate(R.layout.weather_info_cell_view, container, false);

        setDataOnHomeFragmentView(position, itemView, banner);

        container.addView(itemView, 0);
        return itemView;
    }

    /**
     * Removes the exact view that instantiateItem returned as the key object.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    /**
     * Returning POSITION_NONE makes ViewPager destroy and recreate every page on
     * notifyDataSetChanged, which is how new weather results reach pages already shown.
     */
    @Override
    public int getItemPosition(Object object)
    {
        return POSITION_NONE;
    }

    /**
     * Opens the zoom screen with the image key as the extra keyed by that activity's simple name.
     * Once the static flag is true, further taps do nothing until other code clears it; null or
     * empty keys never open it.
     */
    private void clickEventBind(View view, final String imageUrl) {
        if(view != null){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(imageUrl != null && imageUrl.length() != 0 && !ImageZoomActivity.isImageClickedOnce) {

                        Intent intent = new Intent(view.getContext(), ImageZoomActivity.class);
                        intent.putExtra(ImageZoomActivity.class.getSimpleName(), imageUrl);
                        mContext.startActivity(intent);
                        ImageZoomActivity.isImageClickedOnce = true;
                        MixPanelManager.getInstance(view.getContext()).track(MixPanelEventNameConstant.IMAGE_ZOOM_SCREEN, null);
                    }
                }
            });
        }
    }


    /**
     * Starts with the theme placeholder background and a visible loader, and binds nothing beyond
     * that when the banner is null. The position tag is set here, and updateData relies on it to
     * locate this page later.
     */
    private void setDataOnHomeFragmentView(int position, View itemView, WizBannerMediaModel banner) {
        LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.weather_layout);

        final ImageView weatherImage    = (ImageView)itemView.findViewById(R.id.weatherImageUri);
        final TextView weatherTemperature  = (TextView)itemView.findViewById(R.id.weatherTemperature);


        final TextView windSpeed    = (TextView)itemView.findViewById(R.id.windSpeed);
        final ImageView directionImageView    = (ImageView)itemView.findViewById(R.id.directionImageView);
        TextView headingView = (TextView) itemView.findViewById(R.id.heading_view);
        final RelativeLayout weatherRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.weatherLayout);
        final TextView islandLocation = (TextView) itemView.findViewById(R.id.islandLocation);
        final ImageView imageView                   = (ImageView) itemView.findViewById(R.id.banner_image);
        imageView.setBackgroundResource(WizThemeConstant.getChapterPlaceholderDrawable());

        final AVLoadingIndicatorView loader = (AVLoadingIndicatorView)itemView.findViewById(R.id.loader);
        loader.setIndicatorColor(mContext.getResources().getColor(WizThemeConstant.getThemePrimaryColor()));

        loader.show();

        if(banner!=null) {
            if (banner.getHeading() != null) {
                islandLocation.setText(banner.getHeading());
            }
            String imageUrl = null;
            // A non-empty media name goes through the cache-or-download path; otherwise the loader
            // stops and the no-image placeholder is loaded with disk caching off.
            if (banner.getMedia() != null && banner.getMedia().getMediaName()!= null && banner.getMedia().getMediaName().length() != 0) {
                imageUrl = banner.getMedia().getMediaName();
                showBannerImage(banner.getMedia().getMediaName(),imageView, loader);
            }else{
                loader.hide();
                Glide.with(mContext)
                        .load(WizThemeConstant.getNoImagePlaceholderDrawable())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate()
                        .into(imageView);
            }
            // The tap handler is attached even when imageUrl is null; it then does nothing on tap.
            clickEventBind(itemView, imageUrl);
            itemView.setTag(position);

            final AVLoadingIndicatorView progressBar= (AVLoadingIndicatorView)itemView.findViewById(R.id.weather_progress_bar);
            progressBar.setIndicatorColor(mContext.getResources().getColor(WizThemeConstant.getThemePrimaryColor()));

            // Takes the first weather record whose bannerMediaModelId equals the banner's id; null
            // when none has arrived yet.
            WeatherModel weatherModel = weatherModels.where().equalTo("bannerMediaModelId", banner.getId()).findFirst();
            weatherRelativeLayout.setBackgroundColor(Color.parseColor("#25000000"));
            progressBar.hide();



            // Weather is still loading only when the banner has a usable location
            if(weatherModel == null && banner.getLocation() != null && banner.getLocation().getLatitude()!=0 && banner.getLocation().getLongitude()!=0){
                progressBar.show();
            }else{
                if(progressBar.isShown()) {
                    progressBar.hide();
                }
                // Also reached with a null model, for example when the banner has no location, in
                // which case setWeatherData hides the weather row.
                setWeatherData(itemView, weatherModel);
            }



            // A failed weather fetch stops the spinner even if no record exists, so it does not
            // spin forever.
            if (banner.getWeatherStatus() == WizBannerMediaModel.WEATHER_STATUS.FAILURE) {
                progressBar.hide();
            }

        }
    }

    /**
     * Prefers the locally cached file for mediaName; otherwise it downloads from a pre-signed S3
     * URL as a bitmap, sets it on the view, and writes it to the cache, so the next bind takes the
     * local branch.
     */
    private void showBannerImage(final String mediaName, final ImageView imageView, final AVLoadingIndicatorView loader) {
        File imageFile = UtilMethod.getInstance().getLocalImageFile(mediaName);
        if(imageFile.exists()){
            loader.hide();
            Glide.with(mContext).load(imageFile).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }else{
            String url = AmazonS3Manager.getInstance().getPreSignedUrl(mediaName);
            Glide.with(mContext)
                    .load(url)
                    .asBitmap()
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(WizThemeConstant.getNoImagePlaceholderDrawable())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                            loader.hide();
                            imageView.setImageBitmap(resource);
                            UtilMethod.getInstance().createCacheImageFile(mediaName, resource);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            // Only the loader is hidden on failure; the image view keeps the
                            // placeholder background set earlier.
                            loader.hide();
                        }
                    });
        }
    }

    /**
     * With a record that has a condition, the row shows e.g. temp 28 and unit text C as "28 °C";
     * without one the whole row is hidden. Wind text and arrow rotation are set only when wind
     * data exists.
     */
    private void setWeatherData(final View itemView, final WeatherModel weatherModel){

        LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.weather_layout);
        final ImageView weatherImage    = (ImageView)itemView.findViewById(R.id.weatherImageUri);
        final TextView weatherTemperature  = (TextView)itemView.findViewById(R.id.weatherTemperature);


        final TextView windSpeed    = (TextView)itemView.findViewById(R.id.windSpeed);
        final ImageView directionImageView    = (ImageView)itemView.findViewById(R.id.directionImageView);

        if (weatherModel != null && weatherModel.getCondition() != null) {
            layout.setVisibility(View.VISIBLE);
            weatherTemperature.setText(weatherModel.getCondition().getTemp() + " °" + weatherModel.getUnits().getTemperature());
        }else{
            layout.setVisibility(View.GONE);
        }

        if (weatherModel != null) {
            if (weatherModel.getWind() != null) {
                windSpeed.setText("Wind : "+weatherModel.getWind().getSpeed() + " " + weatherModel.getUnits().getSpeed());
                directionImageView.setRotation(getWindRotation(weatherModel.getWind().getDirection()));
            }
            if(weatherModel.getImageUrl() != null){
                Glide.with(mContext).load(AmazonS3Manager.getInstance().getPreSignedUrl(weatherModel.getImageUrl()))
                        .into(weatherImage);
            }
        }
    }

    /**
     * Replaces the queried results and forces all pages to rebuild, because getItemPosition
     * returns POSITION_NONE.
     */
    public void setWeatherModelData(RealmResults<WeatherModel> weatherModelData){
        weatherModels = weatherModelData;
        notifyDataSetChanged();
    }

    /**
     * The list entry is replaced only when the model is already contained. The page with the
     * matching tag, if currently instantiated, is rebound either way.
     */
    public void updateData(int location, WizBannerMediaModel bannerMediaModels){

        // The contains check uses the list's equality test, so a model not already present leaves
        // the list untouched, yet the live page is still rebound from the list entry.
        if(weatherModelArrayList.contains(bannerMediaModels)){
            weatherModelArrayList.set(location, bannerMediaModels);
        }
        // Finds the page through the Integer tag that setDataOnHomeFragmentView set; pages that
        // are not currently instantiated are skipped.
        View pageView = mViewPager.findViewWithTag(location);
        if(pageView != null){
            setDataOnHomeFragmentView(location, pageView, weatherModelArrayList.get(location));
        }
    }


    /**
     * Parses the direction as degrees and snaps it to one of 16 sectors of 22.5 degrees, returning
     * 90 plus sector times 22.5. For example, "45" falls in (33.75, 56.25], sector 2, giving 135.
     * Values outside 0 to 360 return 0, and text that is not a number makes parseFloat throw.
     */
    private float getWindRotation(String direction){

        float dir = Float.parseFloat(direction);
        float multiplier = 22.5f;
        int base = 90;

        // Sector 0 wraps around north, covering both 0 to 11.25 and 348.75 to 360.
        if( (dir<=11.25 && dir >= 0) || (dir >= 348.75 && dir<= 360) )
            return base;
        else if(dir>11.25 && dir<=33.75)
            return base + (1 * multiplier);
        else if(dir>33.75 && dir<=56.25)
            return base + (2 * multiplier);
        else if(dir>56.25 && dir<=78.75)
            return base + (3 * multiplier);
        else if(dir>78.75 && dir<=101.25)
            return base + (4 * multiplier);
        else if(dir>101.25 && dir<=123.75)
            return base + (5 * multiplier);
        else if(dir>123.75 && dir<=146.25)
            return base + (6 * multiplier);
        else if(dir>146.25 && dir<=168.75)
            return base + (7 * multiplier);
        else if(dir>168.75 && dir<=191.25)
            return base + (8 * multiplier);
        else if(dir>191.25 && dir<=213.75)
            return base + (9 * multiplier);
        else if(dir>213.75 && dir<=236.25)
            return base + (10 * multiplier);
        else if(dir>236.25 && dir<=258.75)
            return base + (11 * multiplier);
        else if(dir>258.75 && dir<=281.25)
            return base + (12 * multiplier);
        else if(dir>281.25 && dir<=303.75)
            return base + (13 * multiplier);
        else if(dir>303.75 && dir<=326.25)
            return base + (14 * multiplier);
        else if(dir>326.25 && dir<=348.75)
            return base + (15 * multiplier);
        return 0;
    }
}
