/*
 * Connects each model class of a Realm module to its proxy class and forwards schema lookups,
 * table validation, object construction, copying, inserts and JSON parsing to that proxy's static
 * methods. The set of model classes is built once at class load and shared by every call. Each
 * dispatch method walks the same chain of exact Class.equals tests and throws
 * getMissingProxyClassException when none matches. Methods given a Class route on it directly,
 * while methods given an object route on its runtime class, or on its superclass when it is a
 * RealmObjectProxy. Only newInstance touches shared mutable state: it fills BaseRealm's object
 * context and clears it in finally.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes every model class of the default module to its generated proxy.
 *
 * @see RealmProxyMediator
 * @see Realm
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Every model class this mediator serves. It is assigned once in the static block and never
     * reassigned, so getModelClasses returns the same object on each call. The
     * Collections.unmodifiableSet wrapper makes add, remove and clear on it throw
     * UnsupportedOperationException, so a caller cannot change the module's class list through the
     * returned set. Nothing ties this set to the dispatch chains below. A class must be added both
     * here and as a branch in each method, and the two lists are kept in step only by hand.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The working set is a HashSet, so its iteration order has no link to the order of the add
        // calls and may differ from the order of the dispatch chains, which keep their own fixed
        // sequence. The raw set stays local to the static block. Only the unmodifiable view built
        // from it is published, so no other code keeps a reference through which the set could
        // change after class initialisation.
        Set<Class<? extends RealmModel>> HashSetWrapper = new HashSet<Class<? extends RealmModel>>();
        // Each add registers one model class by its Class object. Adding the same class twice
        // would leave one entry, because HashSet keys on Class equality. A class registered here
        // also needs a put in getExpectedObjectSchemaInfoMap and a branch in every dispatch
        // method. A method that lacks the branch ends in getMissingProxyClassException for that
        // class, even though the class appears in MODEL_CLASSES.
        HashSetWrapper.add(com.garlavia.Models.chapters.WizChapterDetailModel.class);
        HashSetWrapper.add(com.garlavia.Models.content.WizIconState.class);
        HashSetWrapper.add(com.garlavia.Models.content.WizContentMediaModel.class);
        HashSetWrapper.add(com.garlavia.Models.account.user.UserDetailsModel.class);
        // ContentMediaModel here and WizContentMediaModel above are different Class objects, so
        // each has its own entry and, further down, its own proxy and its own branches. Classes
        // whose names overlap share nothing in routing.
        HashSetWrapper.add(com.garlavia.Models.content.ContentMediaModel.class);
        HashSetWrapper.add(com.garlavia.Models.content.WizFilterField.class);
        HashSetWrapper.add(com.garlavia.Models.WizMediaModel.class);
        HashSetWrapper.add(com.garlavia.Models.field.ValueModel.class);
        HashSetWrapper.add(com.garlavia.Models.chapters.ChapterDetailModel.class);
        HashSetWrapper.add(com.garlavia.Models.weather.AtmosphereModel.class);
        HashSetWrapper.add(com.garlavia.Models.location.LocationModel.class);
        HashSetWrapper.add(com.garlavia.Models.style.StyleModel.class);
        HashSetWrapper.add(com.garlavia.Models.island.Regions.class);
        // MapModel is declared in a different package from the other model classes, yet it is
        // registered and routed the same way. Membership depends only on the add call here and on
        // the branches below, never on where the class is declared.
        HashSetWrapper.add(com.garlavia.modules.map.MapModel.class);
        HashSetWrapper.add(com.garlavia.Models.banner.BannerMediaModel.class);
        HashSetWrapper.add(com.garlavia.Models.weather.WindModel.class);
        HashSetWrapper.add(com.garlavia.Models.MediaModel.class);
        HashSetWrapper.add(com.garlavia.Models.island.WizIslandBackgroundModel.class);
        HashSetWrapper.add(com.garlavia.Models.banner.WizBannerMediaModel.class);
        HashSetWrapper.add(com.garlavia.Models.location.WizLocationModel.class);
        HashSetWrapper.add(com.garlavia.Models.chapters.FeedbackChapterModel.class);
        HashSetWrapper.add(com.garlavia.Models.weather.WeatherModel.class);
        HashSetWrapper.add(com.garlavia.Models.content.LocalMedia.class);
        HashSetWrapper.add(com.garlavia.Models.chapters.WizChapterDownloadDetail.class);
        HashSetWrapper.add(com.garlavia.Models.content.WizContentModel.class);
        HashSetWrapper.add(com.garlavia.Models.favourite.FavouriteModel.class);
        HashSetWrapper.add(com.garlavia.Models.island.WizRegionsModel.class);
        HashSetWrapper.add(com.garlavia.Models.weather.ConditionModel.class);
        HashSetWrapper.add(com.garlavia.Models.notification.NotificationDetailModel.class);
        HashSetWrapper.add(com.garlavia.Models.field.OptionModel.class);
        HashSetWrapper.add(com.garlavia.Models.account.user.PhotoModel.class);
        HashSetWrapper.add(com.garlavia.Models.weather.UnitsModel.class);
        HashSetWrapper.add(com.garlavia.Models.island.WizIslandDetailModel.class);
        HashSetWrapper.add(com.garlavia.Models.content.VisibilityModel.class);
        HashSetWrapper.add(com.garlavia.Models.content.WizRelatedContent.class);
        HashSetWrapper.add(com.garlavia.Models.account.user.SecurityModel.class);
        HashSetWrapper.add(com.garlavia.Models.tripmodel.TripPlanDetailModel.class);
        HashSetWrapper.add(com.garlavia.Models.content.HtmlValueModel.class);
        HashSetWrapper.add(com.garlavia.Models.field.RealmStringModel.class);
        HashSetWrapper.add(com.garlavia.Models.chapters.FilterList.class);
        HashSetWrapper.add(com.garlavia.Models.account.user.RoleModel.class);
        // The final add. Its position inside this block has no effect on any lookup, because the
        // set is hashed and every dispatch chain lists the classes on its own.
        HashSetWrapper.add(com.garlavia.Models.field.FieldsModel.class);
        // The unmodifiable view is created only after every add has run, so the published set is
        // complete. Java finishes a class's static initialisation before other code can use its
        // static fields, so no caller ever sees MODEL_CLASSES null or half filled.
        MODEL_CLASSES = Collections.unmodifiableSet(HashSetWrapper);
    }

    /**
     * Builds the expected schema of every model class by asking each proxy for its
     * OsObjectSchemaInfo and keying the answers by model class. Nothing is cached. Each call
     * creates a new HashMap and repeats every proxy call, so the cost of a call grows with the
     * number of registered classes. A caller may also alter the returned map without affecting the
     * next call or the mediator.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The map starts at default capacity and grows as the puts run. Its keys are the same
        // classes as MODEL_CLASSES, listed in the same order. A class added to the set but left
        // out here has no expected schema in the result, and a get for it returns null.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>();
        // Keys are model classes, never proxy classes. Code that holds a proxy instance must
        // therefore step to getClass().getSuperclass() before looking up its schema here, just as
        // the insert and copy methods below do before comparing classes. For example,
        // WeatherModelRealmProxy.class finds nothing in this map, while WeatherModel.class finds
        // the entry put a few lines down.
        infoMap.put(com.garlavia.Models.chapters.WizChapterDetailModel.class, io.realm.WizChapterDetailModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.content.WizIconState.class, io.realm.WizIconStateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.content.WizContentMediaModel.class, io.realm.WizContentMediaModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.account.user.UserDetailsModel.class, io.realm.UserDetailsModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.content.ContentMediaModel.class, io.realm.ContentMediaModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.content.WizFilterField.class, io.realm.WizFilterFieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.WizMediaModel.class, io.realm.WizMediaModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.field.ValueModel.class, io.realm.ValueModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.chapters.ChapterDetailModel.class, io.realm.ChapterDetailModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.weather.AtmosphereModel.class, io.realm.AtmosphereModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.location.LocationModel.class, io.realm.LocationModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.style.StyleModel.class, io.realm.StyleModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.island.Regions.class, io.realm.RegionsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.modules.map.MapModel.class, io.realm.MapModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.banner.BannerMediaModel.class, io.realm.BannerMediaModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.weather.WindModel.class, io.realm.WindModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.MediaModel.class, io.realm.MediaModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.island.WizIslandBackgroundModel.class, io.realm.WizIslandBackgroundModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.banner.WizBannerMediaModel.class, io.realm.WizBannerMediaModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.location.WizLocationModel.class, io.realm.WizLocationModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.chapters.FeedbackChapterModel.class, io.realm.FeedbackChapterModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.weather.WeatherModel.class, io.realm.WeatherModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.content.LocalMedia.class, io.realm.LocalMediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.chapters.WizChapterDownloadDetail.class, io.realm.WizChapterDownloadDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.content.WizContentModel.class, io.realm.WizContentModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.favourite.FavouriteModel.class, io.realm.FavouriteModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.island.WizRegionsModel.class, io.realm.WizRegionsModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.weather.ConditionModel.class, io.realm.ConditionModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.notification.NotificationDetailModel.class, io.realm.NotificationDetailModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.field.OptionModel.class, io.realm.OptionModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.account.user.PhotoModel.class, io.realm.PhotoModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.weather.UnitsModel.class, io.realm.UnitsModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.island.WizIslandDetailModel.class, io.realm.WizIslandDetailModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.content.VisibilityModel.class, io.realm.VisibilityModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.content.WizRelatedContent.class, io.realm.WizRelatedContentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.account.user.SecurityModel.class, io.realm.SecurityModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.tripmodel.TripPlanDetailModel.class, io.realm.TripPlanDetailModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.content.HtmlValueModel.class, io.realm.HtmlValueModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.field.RealmStringModel.class, io.realm.RealmStringModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.chapters.FilterList.class, io.realm.FilterListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.garlavia.Models.account.user.RoleModel.class, io.realm.RoleModelRealmProxy.getExpectedObjectSchemaInfo());
        // The last put. HashMap.put replaces the value of a repeated key, so a class listed twice
        // here would keep only the schema from the later call. With each class listed once, the
        // map ends with as many entries as MODEL_CLASSES holds.
        infoMap.put(com.garlavia.Models.field.FieldsModel.class, io.realm.FieldsModelRealmProxy.getExpectedObjectSchemaInfo());
        // The HashMap itself is returned, not an unmodifiable view, which differs from how
        // getModelClasses publishes its set. Because the map is new on every call, changes made by
        // one caller stay with that caller.
        return infoMap;
    }

    /**
     * Asks the proxy that matches clazz to check the stored table against what that proxy expects,
     * and returns the ColumnInfo the proxy produces. sharedRealm and allowExtraColumns go through
     * unchanged, so the proxy decides whether extra columns are tolerated and what counts as a
     * mismatch. This method only selects which proxy answers. Example:
     * validateTable(StyleModel.class, sharedRealm, false) fails eleven equals tests, matches on
     * the twelfth, and returns the result of StyleModelRealmProxy.validateTable(sharedRealm,
     * false) as is.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        // checkClass runs before the chain because every branch dereferences clazz through
        // clazz.equals, which would throw NullPointerException on a null clazz. Any rejection by
        // checkClass therefore happens before a single comparison is made.
        checkClass(clazz);

        // Class.equals is identity, so only the exact model class matches. Passing
        // WizChapterDetailModelRealmProxy.class instead of WizChapterDetailModel.class fails every
        // test in this chain and reaches the exception at the end, and so does any subclass of a
        // model class. That mistake happens when a caller passes getClass() of a managed object.
        // The object-based methods further down avoid it by stepping to the superclass first.
        if (clazz.equals(com.garlavia.Models.chapters.WizChapterDetailModel.class)) {
            // The ColumnInfo comes straight from the proxy and is returned unchanged. No check or
            // wrapping sits between the match and the return, so anything the proxy throws for a
            // mismatched table reaches the caller as is.
            return io.realm.WizChapterDetailModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.content.WizIconState.class)) {
            return io.realm.WizIconStateRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.content.WizContentMediaModel.class)) {
            return io.realm.WizContentMediaModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.account.user.UserDetailsModel.class)) {
            return io.realm.UserDetailsModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.content.ContentMediaModel.class)) {
            return io.realm.ContentMediaModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.content.WizFilterField.class)) {
            return io.realm.WizFilterFieldRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.WizMediaModel.class)) {
            return io.realm.WizMediaModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.field.ValueModel.class)) {
            return io.realm.ValueModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.chapters.ChapterDetailModel.class)) {
            return io.realm.ChapterDetailModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.weather.AtmosphereModel.class)) {
            return io.realm.AtmosphereModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.location.LocationModel.class)) {
            return io.realm.LocationModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.style.StyleModel.class)) {
            return io.realm.StyleModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.island.Regions.class)) {
            // Regions and WizRegionsModel are separate classes with separate proxies. A call for
            // one never reaches the other's validateTable, however alike their tables may be.
            return io.realm.RegionsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.modules.map.MapModel.class)) {
            // MapModel is matched by the same exact test as every other class even though it is
            // declared in a different package. Its proxy, like all the others, is named by its
            // full io.realm name, so the proxy's package does not follow the model's package.
            return io.realm.MapModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.banner.BannerMediaModel.class)) {
            return io.realm.BannerMediaModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.weather.WindModel.class)) {
            return io.realm.WindModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.MediaModel.class)) {
            return io.realm.MediaModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.island.WizIslandBackgroundModel.class)) {
            return io.realm.WizIslandBackgroundModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.banner.WizBannerMediaModel.class)) {
            return io.realm.WizBannerMediaModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.location.WizLocationModel.class)) {
            return io.realm.WizLocationModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.chapters.FeedbackChapterModel.class)) {
            return io.realm.FeedbackChapterModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.weather.WeatherModel.class)) {
            return io.realm.WeatherModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.content.LocalMedia.class)) {
            return io.realm.LocalMediaRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.chapters.WizChapterDownloadDetail.class)) {
            return io.realm.WizChapterDownloadDetailRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.content.WizContentModel.class)) {
            return io.realm.WizContentModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.favourite.FavouriteModel.class)) {
            return io.realm.FavouriteModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.island.WizRegionsModel.class)) {
            return io.realm.WizRegionsModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.weather.ConditionModel.class)) {
            return io.realm.ConditionModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.notification.NotificationDetailModel.class)) {
            return io.realm.NotificationDetailModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.field.OptionModel.class)) {
            return io.realm.OptionModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.account.user.PhotoModel.class)) {
            return io.realm.PhotoModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.weather.UnitsModel.class)) {
            return io.realm.UnitsModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.island.WizIslandDetailModel.class)) {
            return io.realm.WizIslandDetailModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.content.VisibilityModel.class)) {
            return io.realm.VisibilityModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.content.WizRelatedContent.class)) {
            return io.realm.WizRelatedContentRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.account.user.SecurityModel.class)) {
            return io.realm.SecurityModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.tripmodel.TripPlanDetailModel.class)) {
            return io.realm.TripPlanDetailModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.content.HtmlValueModel.class)) {
            return io.realm.HtmlValueModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.field.RealmStringModel.class)) {
            return io.realm.RealmStringModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.chapters.FilterList.class)) {
            return io.realm.FilterListRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.account.user.RoleModel.class)) {
            return io.realm.RoleModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(com.garlavia.Models.field.FieldsModel.class)) {
            // FieldsModel is tested last here, as in every chain of the class, so validating it
            // costs all the earlier equals calls first. Reordering branches changes only that
            // cost, never which proxy answers, because no class appears twice in a chain.
            return io.realm.FieldsModelRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else {
            // Reached only when clazz equals none of the model classes.
            // getMissingProxyClassException builds the exception and this line throws it.
            // validateTable therefore never returns null and never returns ColumnInfo from another
            // class's proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the field names that the proxy for clazz reports, routing on the exact class as
     * validateTable does. Nothing here copies or wraps the list. Whatever mutability the proxy's
     * list has is what the caller receives, so code that edits the result should first check what
     * the proxy hands out.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        // Placed before the first equals for the same reason as in validateTable: each branch
        // below calls clazz.equals and needs a non-null clazz.
        checkClass(clazz);

        // Every dispatch method in the class repeats this exact order. Each model class appears
        // once, so order affects only how many comparisons run, never which proxy answers.
        // WizChapterDetailModel matches on the first test and StyleModel on the twelfth, while an
        // unregistered class fails every test before the throw. Inserting a new branch anywhere
        // keeps all results the same, as long as no class is listed twice.
        if (clazz.equals(com.garlavia.Models.chapters.WizChapterDetailModel.class)) {
            // The proxy's list is returned directly. This method adds no copy, so two calls for
            // the same class hand out the same list object whenever the proxy keeps one.
            return io.realm.WizChapterDetailModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.content.WizIconState.class)) {
            return io.realm.WizIconStateRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.content.WizContentMediaModel.class)) {
            return io.realm.WizContentMediaModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.account.user.UserDetailsModel.class)) {
            return io.realm.UserDetailsModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.content.ContentMediaModel.class)) {
            return io.realm.ContentMediaModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.content.WizFilterField.class)) {
            return io.realm.WizFilterFieldRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.WizMediaModel.class)) {
            return io.realm.WizMediaModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.field.ValueModel.class)) {
            return io.realm.ValueModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.chapters.ChapterDetailModel.class)) {
            return io.realm.ChapterDetailModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.weather.AtmosphereModel.class)) {
            return io.realm.AtmosphereModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.location.LocationModel.class)) {
            return io.realm.LocationModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.style.StyleModel.class)) {
            return io.realm.StyleModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.island.Regions.class)) {
            return io.realm.RegionsRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.modules.map.MapModel.class)) {
            return io.realm.MapModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.banner.BannerMediaModel.class)) {
            return io.realm.BannerMediaModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.weather.WindModel.class)) {
            return io.realm.WindModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.MediaModel.class)) {
            return io.realm.MediaModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.island.WizIslandBackgroundModel.class)) {
            return io.realm.WizIslandBackgroundModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.banner.WizBannerMediaModel.class)) {
            return io.realm.WizBannerMediaModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.location.WizLocationModel.class)) {
            return io.realm.WizLocationModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.chapters.FeedbackChapterModel.class)) {
            return io.realm.FeedbackChapterModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.weather.WeatherModel.class)) {
            return io.realm.WeatherModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.content.LocalMedia.class)) {
            return io.realm.LocalMediaRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.chapters.WizChapterDownloadDetail.class)) {
            return io.realm.WizChapterDownloadDetailRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.content.WizContentModel.class)) {
            return io.realm.WizContentModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.favourite.FavouriteModel.class)) {
            return io.realm.FavouriteModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.island.WizRegionsModel.class)) {
            return io.realm.WizRegionsModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.weather.ConditionModel.class)) {
            return io.realm.ConditionModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.notification.NotificationDetailModel.class)) {
            return io.realm.NotificationDetailModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.field.OptionModel.class)) {
            return io.realm.OptionModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.account.user.PhotoModel.class)) {
            return io.realm.PhotoModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.weather.UnitsModel.class)) {
            return io.realm.UnitsModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.island.WizIslandDetailModel.class)) {
            return io.realm.WizIslandDetailModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.content.VisibilityModel.class)) {
            return io.realm.VisibilityModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.content.WizRelatedContent.class)) {
            return io.realm.WizRelatedContentRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.account.user.SecurityModel.class)) {
            return io.realm.SecurityModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.tripmodel.TripPlanDetailModel.class)) {
            return io.realm.TripPlanDetailModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.content.HtmlValueModel.class)) {
            return io.realm.HtmlValueModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.field.RealmStringModel.class)) {
            return io.realm.RealmStringModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.chapters.FilterList.class)) {
            return io.realm.FilterListRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.account.user.RoleModel.class)) {
            return io.realm.RoleModelRealmProxy.getFieldNames();
        } else if (clazz.equals(com.garlavia.Models.field.FieldsModel.class)) {
            return io.realm.FieldsModelRealmProxy.getFieldNames();
        } else {
            // Any Class outside the chain ends here. The caller never receives an empty or null
            // list in place of an answer for an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the storage table name supplied by the proxy that matches clazz. Nothing here
     * derives a name from clazz itself, such as its simple name. clazz only selects which proxy
     * answers, so the name is whatever that proxy's getTableName returns.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.garlavia.Models.chapters.WizChapterDetailModel.class)) {
            return io.realm.WizChapterDetailModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.content.WizIconState.class)) {
            return io.realm.WizIconStateRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.content.WizContentMediaModel.class)) {
            return io.realm.WizContentMediaModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.account.user.UserDetailsModel.class)) {
            return io.realm.UserDetailsModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.content.ContentMediaModel.class)) {
            return io.realm.ContentMediaModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.content.WizFilterField.class)) {
            return io.realm.WizFilterFieldRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.WizMediaModel.class)) {
            return io.realm.WizMediaModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.field.ValueModel.class)) {
            return io.realm.ValueModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.chapters.ChapterDetailModel.class)) {
            return io.realm.ChapterDetailModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.weather.AtmosphereModel.class)) {
            return io.realm.AtmosphereModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.location.LocationModel.class)) {
            return io.realm.LocationModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.style.StyleModel.class)) {
            return io.realm.StyleModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.island.Regions.class)) {
            return io.realm.RegionsRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.modules.map.MapModel.class)) {
            return io.realm.MapModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.banner.BannerMediaModel.class)) {
            return io.realm.BannerMediaModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.weather.WindModel.class)) {
            return io.realm.WindModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.MediaModel.class)) {
            return io.realm.MediaModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.island.WizIslandBackgroundModel.class)) {
            return io.realm.WizIslandBackgroundModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.banner.WizBannerMediaModel.class)) {
            return io.realm.WizBannerMediaModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.location.WizLocationModel.class)) {
            return io.realm.WizLocationModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.chapters.FeedbackChapterModel.class)) {
            return io.realm.FeedbackChapterModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.weather.WeatherModel.class)) {
            return io.realm.WeatherModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.content.LocalMedia.class)) {
            return io.realm.LocalMediaRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.chapters.WizChapterDownloadDetail.class)) {
            return io.realm.WizChapterDownloadDetailRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.content.WizContentModel.class)) {
            return io.realm.WizContentModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.favourite.FavouriteModel.class)) {
            return io.realm.FavouriteModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.island.WizRegionsModel.class)) {
            return io.realm.WizRegionsModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.weather.ConditionModel.class)) {
            return io.realm.ConditionModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.notification.NotificationDetailModel.class)) {
            return io.realm.NotificationDetailModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.field.OptionModel.class)) {
            return io.realm.OptionModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.account.user.PhotoModel.class)) {
            return io.realm.PhotoModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.weather.UnitsModel.class)) {
            return io.realm.UnitsModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.island.WizIslandDetailModel.class)) {
            return io.realm.WizIslandDetailModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.content.VisibilityModel.class)) {
            return io.realm.VisibilityModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.content.WizRelatedContent.class)) {
            return io.realm.WizRelatedContentRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.account.user.SecurityModel.class)) {
            return io.realm.SecurityModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.tripmodel.TripPlanDetailModel.class)) {
            return io.realm.TripPlanDetailModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.content.HtmlValueModel.class)) {
            return io.realm.HtmlValueModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.field.RealmStringModel.class)) {
            return io.realm.RealmStringModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.chapters.FilterList.class)) {
            return io.realm.FilterListRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.account.user.RoleModel.class)) {
            return io.realm.RoleModelRealmProxy.getTableName();
        } else if (clazz.equals(com.garlavia.Models.field.FieldsModel.class)) {
            // The last branch of this chain. A clazz that fails here is not a registered model
            // class, so execution moves to the throw below rather than returning a default name.
            return io.realm.FieldsModelRealmProxy.getTableName();
        } else {
            // Unknown classes throw instead of returning null. A caller that builds table access
            // from the returned name never receives null for a class this mediator does not route.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a proxy object for clazz bound to a row. The realm, row, columnInfo,
     * acceptDefaultValue flag and excludeFields go into BaseRealm's object context, the matching
     * proxy is created with its no-argument constructor, and the context is cleared in finally.
     * The constructors take no arguments, so the context is the only route by which these values
     * reach the new proxy. That is why set must come before construction. Example: for
     * WeatherModel.class, the context is filled, WeatherModelRealmProxy is constructed, the result
     * is cast to WeatherModel and returned, and then the context is cleared.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once, and the same reference is used for set and for clear. The
        // finally block therefore empties exactly the object this call filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm is declared Object and is cast to BaseRealm as an argument here, so a
            // value of another type throws ClassCastException before set runs. That throw is
            // inside the try, so finally still calls clear, on a context this call never filled.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs only after the context has been filled. A rejected clazz therefore
            // leaves values in the context until the finally block clears them.
            checkClass(clazz);

            if (clazz.equals(com.garlavia.Models.chapters.WizChapterDetailModel.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of clazz and
                // returns it typed as E, without an unchecked cast. The proxy is built for exactly
                // the class just matched, so the check passes. This also shows that each proxy
                // type is a subtype of its model class, which the object-based methods rely on
                // when they call getSuperclass.
                return clazz.cast(new io.realm.WizChapterDetailModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.content.WizIconState.class)) {
                return clazz.cast(new io.realm.WizIconStateRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.content.WizContentMediaModel.class)) {
                return clazz.cast(new io.realm.WizContentMediaModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.account.user.UserDetailsModel.class)) {
                return clazz.cast(new io.realm.UserDetailsModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.content.ContentMediaModel.class)) {
                return clazz.cast(new io.realm.ContentMediaModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.content.WizFilterField.class)) {
                return clazz.cast(new io.realm.WizFilterFieldRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.WizMediaModel.class)) {
                return clazz.cast(new io.realm.WizMediaModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.field.ValueModel.class)) {
                return clazz.cast(new io.realm.ValueModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.chapters.ChapterDetailModel.class)) {
                return clazz.cast(new io.realm.ChapterDetailModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.weather.AtmosphereModel.class)) {
                return clazz.cast(new io.realm.AtmosphereModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.location.LocationModel.class)) {
                return clazz.cast(new io.realm.LocationModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.style.StyleModel.class)) {
                return clazz.cast(new io.realm.StyleModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.island.Regions.class)) {
                return clazz.cast(new io.realm.RegionsRealmProxy());
            } else if (clazz.equals(com.garlavia.modules.map.MapModel.class)) {
                return clazz.cast(new io.realm.MapModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.banner.BannerMediaModel.class)) {
                return clazz.cast(new io.realm.BannerMediaModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.weather.WindModel.class)) {
                return clazz.cast(new io.realm.WindModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.MediaModel.class)) {
                // MediaModel and WizMediaModel each get their own proxy type. Which one is
                // constructed depends only on the exact clazz passed in, not on the row or
                // columnInfo held in the context.
                return clazz.cast(new io.realm.MediaModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.island.WizIslandBackgroundModel.class)) {
                return clazz.cast(new io.realm.WizIslandBackgroundModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.banner.WizBannerMediaModel.class)) {
                return clazz.cast(new io.realm.WizBannerMediaModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.location.WizLocationModel.class)) {
                return clazz.cast(new io.realm.WizLocationModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.chapters.FeedbackChapterModel.class)) {
                return clazz.cast(new io.realm.FeedbackChapterModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.weather.WeatherModel.class)) {
                return clazz.cast(new io.realm.WeatherModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.content.LocalMedia.class)) {
                return clazz.cast(new io.realm.LocalMediaRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.chapters.WizChapterDownloadDetail.class)) {
                return clazz.cast(new io.realm.WizChapterDownloadDetailRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.content.WizContentModel.class)) {
                return clazz.cast(new io.realm.WizContentModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.favourite.FavouriteModel.class)) {
                return clazz.cast(new io.realm.FavouriteModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.island.WizRegionsModel.class)) {
                return clazz.cast(new io.realm.WizRegionsModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.weather.ConditionModel.class)) {
                return clazz.cast(new io.realm.ConditionModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.notification.NotificationDetailModel.class)) {
                return clazz.cast(new io.realm.NotificationDetailModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.field.OptionModel.class)) {
                return clazz.cast(new io.realm.OptionModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.account.user.PhotoModel.class)) {
                return clazz.cast(new io.realm.PhotoModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.weather.UnitsModel.class)) {
                return clazz.cast(new io.realm.UnitsModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.island.WizIslandDetailModel.class)) {
                return clazz.cast(new io.realm.WizIslandDetailModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.content.VisibilityModel.class)) {
                return clazz.cast(new io.realm.VisibilityModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.content.WizRelatedContent.class)) {
                return clazz.cast(new io.realm.WizRelatedContentRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.account.user.SecurityModel.class)) {
                return clazz.cast(new io.realm.SecurityModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.tripmodel.TripPlanDetailModel.class)) {
                return clazz.cast(new io.realm.TripPlanDetailModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.content.HtmlValueModel.class)) {
                return clazz.cast(new io.realm.HtmlValueModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.field.RealmStringModel.class)) {
                return clazz.cast(new io.realm.RealmStringModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.chapters.FilterList.class)) {
                return clazz.cast(new io.realm.FilterListRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.account.user.RoleModel.class)) {
                return clazz.cast(new io.realm.RoleModelRealmProxy());
            } else if (clazz.equals(com.garlavia.Models.field.FieldsModel.class)) {
                // Even the last branch constructs its proxy while the context still holds this
                // call's values. Position in the chain makes no difference to what a new proxy
                // sees; only the number of failed tests before it grows.
                return clazz.cast(new io.realm.FieldsModelRealmProxy());
            } else {
                // Thrown inside the try, so the finally block still clears the context before the
                // exception leaves. An unknown clazz therefore leaves no row or column data
                // behind.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, normal or exceptional, so the context is empty between calls and
            // values from this call cannot carry over into the next object built through it.
            // Clearing comes after construction: the proxy is created inside the try, so the
            // context still holds this call's values while the constructor runs.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set from the static block without copying. Every call
     * returns the same object and costs one field read. A caller that needs a modifiable
     * collection of the classes must copy it itself.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Forwards obj, the update flag and the cache to copyOrUpdate on the proxy for obj's model
     * class, and returns that proxy's result. There is no checkClass call; routing comes from obj
     * itself. A null obj fails at obj.getClass() with NullPointerException, because instanceof is
     * false for null and the second arm of the conditional runs. The cache maps model objects to
     * RealmObjectProxy values, so it cannot be swapped with the Long-valued caches of the insert
     * methods. It is passed by reference, so any entries the proxy adds stay visible to the
     * caller.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A RealmObjectProxy instance's class is its proxy type, so getSuperclass steps back to
        // the model class the branches compare against. A plain model object is used as it is.
        // Example: an object built by newInstance for WeatherModel has class
        // WeatherModelRealmProxy and is routed by its superclass, while new WeatherModel() has
        // class WeatherModel and is routed directly. The step assumes the proxy extends the model
        // class directly. One more level of inheritance would produce a class that no branch
        // matches.
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(com.garlavia.Models.chapters.WizChapterDetailModel.class)) {
            // Here clazz is Class<?>, so clazz.cast checks the proxy's result against the model
            // class and returns Object. The outer (E) cast is erased and checks nothing at run
            // time, so clazz.cast is the only real type check on the returned object.
            return (E) clazz.cast(io.realm.WizChapterDetailModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.chapters.WizChapterDetailModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.content.WizIconState.class)) {
            // The cast of obj to WizIconState cannot fail once the equals test passes. clazz is
            // either obj's own class or its direct superclass, and in both cases obj is an
            // instance of it.
            return (E) clazz.cast(io.realm.WizIconStateRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.content.WizIconState) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.content.WizContentMediaModel.class)) {
            return (E) clazz.cast(io.realm.WizContentMediaModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.content.WizContentMediaModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.account.user.UserDetailsModel.class)) {
            return (E) clazz.cast(io.realm.UserDetailsModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.account.user.UserDetailsModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.content.ContentMediaModel.class)) {
            return (E) clazz.cast(io.realm.ContentMediaModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.content.ContentMediaModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.content.WizFilterField.class)) {
            return (E) clazz.cast(io.realm.WizFilterFieldRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.content.WizFilterField) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.WizMediaModel.class)) {
            return (E) clazz.cast(io.realm.WizMediaModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.WizMediaModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.field.ValueModel.class)) {
            return (E) clazz.cast(io.realm.ValueModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.field.ValueModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.chapters.ChapterDetailModel.class)) {
            return (E) clazz.cast(io.realm.ChapterDetailModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.chapters.ChapterDetailModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.weather.AtmosphereModel.class)) {
            return (E) clazz.cast(io.realm.AtmosphereModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.weather.AtmosphereModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.location.LocationModel.class)) {
            return (E) clazz.cast(io.realm.LocationModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.location.LocationModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.style.StyleModel.class)) {
            return (E) clazz.cast(io.realm.StyleModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.style.StyleModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.island.Regions.class)) {
            return (E) clazz.cast(io.realm.RegionsRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.island.Regions) obj, update, cache));
        } else if (clazz.equals(com.garlavia.modules.map.MapModel.class)) {
            return (E) clazz.cast(io.realm.MapModelRealmProxy.copyOrUpdate(realm, (com.garlavia.modules.map.MapModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.banner.BannerMediaModel.class)) {
            return (E) clazz.cast(io.realm.BannerMediaModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.banner.BannerMediaModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.weather.WindModel.class)) {
            return (E) clazz.cast(io.realm.WindModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.weather.WindModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.MediaModel.class)) {
            return (E) clazz.cast(io.realm.MediaModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.MediaModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.island.WizIslandBackgroundModel.class)) {
            return (E) clazz.cast(io.realm.WizIslandBackgroundModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.island.WizIslandBackgroundModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.banner.WizBannerMediaModel.class)) {
            return (E) clazz.cast(io.realm.WizBannerMediaModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.banner.WizBannerMediaModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.location.WizLocationModel.class)) {
            return (E) clazz.cast(io.realm.WizLocationModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.location.WizLocationModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.chapters.FeedbackChapterModel.class)) {
            return (E) clazz.cast(io.realm.FeedbackChapterModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.chapters.FeedbackChapterModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.weather.WeatherModel.class)) {
            return (E) clazz.cast(io.realm.WeatherModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.weather.WeatherModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.content.LocalMedia.class)) {
            return (E) clazz.cast(io.realm.LocalMediaRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.content.LocalMedia) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.chapters.WizChapterDownloadDetail.class)) {
            return (E) clazz.cast(io.realm.WizChapterDownloadDetailRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.chapters.WizChapterDownloadDetail) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.content.WizContentModel.class)) {
            return (E) clazz.cast(io.realm.WizContentModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.content.WizContentModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.favourite.FavouriteModel.class)) {
            return (E) clazz.cast(io.realm.FavouriteModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.favourite.FavouriteModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.island.WizRegionsModel.class)) {
            return (E) clazz.cast(io.realm.WizRegionsModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.island.WizRegionsModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.weather.ConditionModel.class)) {
            return (E) clazz.cast(io.realm.ConditionModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.weather.ConditionModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.notification.NotificationDetailModel.class)) {
            return (E) clazz.cast(io.realm.NotificationDetailModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.notification.NotificationDetailModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.field.OptionModel.class)) {
            return (E) clazz.cast(io.realm.OptionModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.field.OptionModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.account.user.PhotoModel.class)) {
            return (E) clazz.cast(io.realm.PhotoModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.account.user.PhotoModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.weather.UnitsModel.class)) {
            return (E) clazz.cast(io.realm.UnitsModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.weather.UnitsModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.island.WizIslandDetailModel.class)) {
            return (E) clazz.cast(io.realm.WizIslandDetailModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.island.WizIslandDetailModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.content.VisibilityModel.class)) {
            return (E) clazz.cast(io.realm.VisibilityModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.content.VisibilityModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.content.WizRelatedContent.class)) {
            return (E) clazz.cast(io.realm.WizRelatedContentRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.content.WizRelatedContent) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.account.user.SecurityModel.class)) {
            return (E) clazz.cast(io.realm.SecurityModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.account.user.SecurityModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.tripmodel.TripPlanDetailModel.class)) {
            return (E) clazz.cast(io.realm.TripPlanDetailModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.tripmodel.TripPlanDetailModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.content.HtmlValueModel.class)) {
            return (E) clazz.cast(io.realm.HtmlValueModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.content.HtmlValueModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.field.RealmStringModel.class)) {
            return (E) clazz.cast(io.realm.RealmStringModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.field.RealmStringModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.chapters.FilterList.class)) {
            return (E) clazz.cast(io.realm.FilterListRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.chapters.FilterList) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.account.user.RoleModel.class)) {
            return (E) clazz.cast(io.realm.RoleModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.account.user.RoleModel) obj, update, cache));
        } else if (clazz.equals(com.garlavia.Models.field.FieldsModel.class)) {
            // The last branch. Any derived class that fails this test goes to the exception below.
            // As in every branch, the object returned is exactly the one the proxy's copyOrUpdate
            // gives back, after the clazz.cast check.
            return (E) clazz.cast(io.realm.FieldsModelRealmProxy.copyOrUpdate(realm, (com.garlavia.Models.field.FieldsModel) obj, update, cache));
        } else {
            // Reached when the derived class matches no model class. This covers an unregistered
            // model, a subclass of a registered one, and a proxy whose superclass is not in the
            // chain. Nothing has been copied by the time the exception is thrown.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through the insert of its model class's proxy, deriving the class from the
     * object as copyOrUpdate does. Nothing is returned. The cache, a map from model objects to
     * Long values, is handed to the proxy unchanged; this method never reads or writes it, so the
     * proxy code alone gives its entries their meaning. Example: for a plain WeatherModel, clazz
     * is WeatherModel, the match comes on the twenty-second test, and
     * WeatherModelRealmProxy.insert receives the object and the cache.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same class derivation as copyOrUpdate. A null object fails here with
        // NullPointerException from getClass, before any branch is tried and before anything is
        // written.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(com.garlavia.Models.chapters.WizChapterDetailModel.class)) {
            // The object is cast to the matched model type only after the equals test has passed.
            // The cache goes through by reference, so any entries the proxy records during this
            // insert are still in the caller's map afterwards.
            io.realm.WizChapterDetailModelRealmProxy.insert(realm, (com.garlavia.Models.chapters.WizChapterDetailModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.content.WizIconState.class)) {
            io.realm.WizIconStateRealmProxy.insert(realm, (com.garlavia.Models.content.WizIconState) object, cache);
        } else if (clazz.equals(com.garlavia.Models.content.WizContentMediaModel.class)) {
            io.realm.WizContentMediaModelRealmProxy.insert(realm, (com.garlavia.Models.content.WizContentMediaModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.account.user.UserDetailsModel.class)) {
            io.realm.UserDetailsModelRealmProxy.insert(realm, (com.garlavia.Models.account.user.UserDetailsModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.content.ContentMediaModel.class)) {
            io.realm.ContentMediaModelRealmProxy.insert(realm, (com.garlavia.Models.content.ContentMediaModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.content.WizFilterField.class)) {
            io.realm.WizFilterFieldRealmProxy.insert(realm, (com.garlavia.Models.content.WizFilterField) object, cache);
        } else if (clazz.equals(com.garlavia.Models.WizMediaModel.class)) {
            io.realm.WizMediaModelRealmProxy.insert(realm, (com.garlavia.Models.WizMediaModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.field.ValueModel.class)) {
            io.realm.ValueModelRealmProxy.insert(realm, (com.garlavia.Models.field.ValueModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.chapters.ChapterDetailModel.class)) {
            io.realm.ChapterDetailModelRealmProxy.insert(realm, (com.garlavia.Models.chapters.ChapterDetailModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.weather.AtmosphereModel.class)) {
            io.realm.AtmosphereModelRealmProxy.insert(realm, (com.garlavia.Models.weather.AtmosphereModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.location.LocationModel.class)) {
            io.realm.LocationModelRealmProxy.insert(realm, (com.garlavia.Models.location.LocationModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.style.StyleModel.class)) {
            io.realm.StyleModelRealmProxy.insert(realm, (com.garlavia.Models.style.StyleModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.island.Regions.class)) {
            io.realm.RegionsRealmProxy.insert(realm, (com.garlavia.Models.island.Regions) object, cache);
        } else if (clazz.equals(com.garlavia.modules.map.MapModel.class)) {
            io.realm.MapModelRealmProxy.insert(realm, (com.garlavia.modules.map.MapModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.banner.BannerMediaModel.class)) {
            io.realm.BannerMediaModelRealmProxy.insert(realm, (com.garlavia.Models.banner.BannerMediaModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.weather.WindModel.class)) {
            io.realm.WindModelRealmProxy.insert(realm, (com.garlavia.Models.weather.WindModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.MediaModel.class)) {
            io.realm.MediaModelRealmProxy.insert(realm, (com.garlavia.Models.MediaModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.island.WizIslandBackgroundModel.class)) {
            io.realm.WizIslandBackgroundModelRealmProxy.insert(realm, (com.garlavia.Models.island.WizIslandBackgroundModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.banner.WizBannerMediaModel.class)) {
            io.realm.WizBannerMediaModelRealmProxy.insert(realm, (com.garlavia.Models.banner.WizBannerMediaModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.location.WizLocationModel.class)) {
            io.realm.WizLocationModelRealmProxy.insert(realm, (com.garlavia.Models.location.WizLocationModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.chapters.FeedbackChapterModel.class)) {
            io.realm.FeedbackChapterModelRealmProxy.insert(realm, (com.garlavia.Models.chapters.FeedbackChapterModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.weather.WeatherModel.class)) {
            io.realm.WeatherModelRealmProxy.insert(realm, (com.garlavia.Models.weather.WeatherModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.content.LocalMedia.class)) {
            io.realm.LocalMediaRealmProxy.insert(realm, (com.garlavia.Models.content.LocalMedia) object, cache);
        } else if (clazz.equals(com.garlavia.Models.chapters.WizChapterDownloadDetail.class)) {
            io.realm.WizChapterDownloadDetailRealmProxy.insert(realm, (com.garlavia.Models.chapters.WizChapterDownloadDetail) object, cache);
        } else if (clazz.equals(com.garlavia.Models.content.WizContentModel.class)) {
            io.realm.WizContentModelRealmProxy.insert(realm, (com.garlavia.Models.content.WizContentModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.favourite.FavouriteModel.class)) {
            io.realm.FavouriteModelRealmProxy.insert(realm, (com.garlavia.Models.favourite.FavouriteModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.island.WizRegionsModel.class)) {
            io.realm.WizRegionsModelRealmProxy.insert(realm, (com.garlavia.Models.island.WizRegionsModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.weather.ConditionModel.class)) {
            io.realm.ConditionModelRealmProxy.insert(realm, (com.garlavia.Models.weather.ConditionModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.notification.NotificationDetailModel.class)) {
            io.realm.NotificationDetailModelRealmProxy.insert(realm, (com.garlavia.Models.notification.NotificationDetailModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.field.OptionModel.class)) {
            io.realm.OptionModelRealmProxy.insert(realm, (com.garlavia.Models.field.OptionModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.account.user.PhotoModel.class)) {
            io.realm.PhotoModelRealmProxy.insert(realm, (com.garlavia.Models.account.user.PhotoModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.weather.UnitsModel.class)) {
            io.realm.UnitsModelRealmProxy.insert(realm, (com.garlavia.Models.weather.UnitsModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.island.WizIslandDetailModel.class)) {
            io.realm.WizIslandDetailModelRealmProxy.insert(realm, (com.garlavia.Models.island.WizIslandDetailModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.content.VisibilityModel.class)) {
            io.realm.VisibilityModelRealmProxy.insert(realm, (com.garlavia.Models.content.VisibilityModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.content.WizRelatedContent.class)) {
            io.realm.WizRelatedContentRealmProxy.insert(realm, (com.garlavia.Models.content.WizRelatedContent) object, cache);
        } else if (clazz.equals(com.garlavia.Models.account.user.SecurityModel.class)) {
            io.realm.SecurityModelRealmProxy.insert(realm, (com.garlavia.Models.account.user.SecurityModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.tripmodel.TripPlanDetailModel.class)) {
            io.realm.TripPlanDetailModelRealmProxy.insert(realm, (com.garlavia.Models.tripmodel.TripPlanDetailModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.content.HtmlValueModel.class)) {
            io.realm.HtmlValueModelRealmProxy.insert(realm, (com.garlavia.Models.content.HtmlValueModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.field.RealmStringModel.class)) {
            io.realm.RealmStringModelRealmProxy.insert(realm, (com.garlavia.Models.field.RealmStringModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.chapters.FilterList.class)) {
            io.realm.FilterListRealmProxy.insert(realm, (com.garlavia.Models.chapters.FilterList) object, cache);
        } else if (clazz.equals(com.garlavia.Models.account.user.RoleModel.class)) {
            io.realm.RoleModelRealmProxy.insert(realm, (com.garlavia.Models.account.user.RoleModel) object, cache);
        } else if (clazz.equals(com.garlavia.Models.field.FieldsModel.class)) {
            io.realm.FieldsModelRealmProxy.insert(realm, (com.garlavia.Models.field.FieldsModel) object, cache);
        } else {
            // An object of an unknown class ends here before any proxy insert runs, so nothing is
            // written for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a collection by routing on the class of its first element only. That element goes
     * through the single-object insert of the matched proxy. Then the same iterator, already past
     * it, goes to that proxy's iterator insert for the rest, and one cache map serves both calls.
     * Elements after the first are never classified here: in a list holding a WeatherModel
     * followed by a WindModel, both reach WeatherModelRealmProxy's inserts. An empty collection
     * writes nothing and throws nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both stages. The next() call below advances it, so the iterator
        // insert later starts from the second element and the first element is not handed to the
        // proxy twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // object stays null when the collection is empty. It is read only inside the hasNext
        // branch, after being assigned, so that null never reaches a getClass call.
        RealmModel object = null;
        // Unlike the single-object insert, this cache is created locally, so its entries last only
        // for this call and the caller never sees them. The capacity argument from objects.size()
        // is only a sizing hint; the map grows past it if more entries are added. For an empty
        // collection the argument is 0, which HashMap accepts.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // False for an empty collection. In that case the method returns without reading an
        // element or calling any proxy.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // Only this element is classified. A null first element throws NullPointerException
            // here through getClass, before anything is written. Later elements, null or not, are
            // never examined by this method.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(com.garlavia.Models.chapters.WizChapterDetailModel.class)) {
                // The first element goes through the single-object insert, the same proxy method
                // the non-collection insert uses, before the remaining elements are handled in
                // bulk.
                io.realm.WizChapterDetailModelRealmProxy.insert(realm, (com.garlavia.Models.chapters.WizChapterDetailModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.content.WizIconState.class)) {
                io.realm.WizIconStateRealmProxy.insert(realm, (com.garlavia.Models.content.WizIconState) object, cache);
            } else if (clazz.equals(com.garlavia.Models.content.WizContentMediaModel.class)) {
                io.realm.WizContentMediaModelRealmProxy.insert(realm, (com.garlavia.Models.content.WizContentMediaModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.account.user.UserDetailsModel.class)) {
                io.realm.UserDetailsModelRealmProxy.insert(realm, (com.garlavia.Models.account.user.UserDetailsModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.content.ContentMediaModel.class)) {
                io.realm.ContentMediaModelRealmProxy.insert(realm, (com.garlavia.Models.content.ContentMediaModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.content.WizFilterField.class)) {
                io.realm.WizFilterFieldRealmProxy.insert(realm, (com.garlavia.Models.content.WizFilterField) object, cache);
            } else if (clazz.equals(com.garlavia.Models.WizMediaModel.class)) {
                io.realm.WizMediaModelRealmProxy.insert(realm, (com.garlavia.Models.WizMediaModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.field.ValueModel.class)) {
                io.realm.ValueModelRealmProxy.insert(realm, (com.garlavia.Models.field.ValueModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.chapters.ChapterDetailModel.class)) {
                io.realm.ChapterDetailModelRealmProxy.insert(realm, (com.garlavia.Models.chapters.ChapterDetailModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.weather.AtmosphereModel.class)) {
                io.realm.AtmosphereModelRealmProxy.insert(realm, (com.garlavia.Models.weather.AtmosphereModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.location.LocationModel.class)) {
                io.realm.LocationModelRealmProxy.insert(realm, (com.garlavia.Models.location.LocationModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.style.StyleModel.class)) {
                io.realm.StyleModelRealmProxy.insert(realm, (com.garlavia.Models.style.StyleModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.island.Regions.class)) {
                io.realm.RegionsRealmProxy.insert(realm, (com.garlavia.Models.island.Regions) object, cache);
            } else if (clazz.equals(com.garlavia.modules.map.MapModel.class)) {
                io.realm.MapModelRealmProxy.insert(realm, (com.garlavia.modules.map.MapModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.banner.BannerMediaModel.class)) {
                io.realm.BannerMediaModelRealmProxy.insert(realm, (com.garlavia.Models.banner.BannerMediaModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.weather.WindModel.class)) {
                io.realm.WindModelRealmProxy.insert(realm, (com.garlavia.Models.weather.WindModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.MediaModel.class)) {
                io.realm.MediaModelRealmProxy.insert(realm, (com.garlavia.Models.MediaModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.island.WizIslandBackgroundModel.class)) {
                io.realm.WizIslandBackgroundModelRealmProxy.insert(realm, (com.garlavia.Models.island.WizIslandBackgroundModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.banner.WizBannerMediaModel.class)) {
                io.realm.WizBannerMediaModelRealmProxy.insert(realm, (com.garlavia.Models.banner.WizBannerMediaModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.location.WizLocationModel.class)) {
                io.realm.WizLocationModelRealmProxy.insert(realm, (com.garlavia.Models.location.WizLocationModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.chapters.FeedbackChapterModel.class)) {
                io.realm.FeedbackChapterModelRealmProxy.insert(realm, (com.garlavia.Models.chapters.FeedbackChapterModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.weather.WeatherModel.class)) {
                io.realm.WeatherModelRealmProxy.insert(realm, (com.garlavia.Models.weather.WeatherModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.content.LocalMedia.class)) {
                io.realm.LocalMediaRealmProxy.insert(realm, (com.garlavia.Models.content.LocalMedia) object, cache);
            } else if (clazz.equals(com.garlavia.Models.chapters.WizChapterDownloadDetail.class)) {
                io.realm.WizChapterDownloadDetailRealmProxy.insert(realm, (com.garlavia.Models.chapters.WizChapterDownloadDetail) object, cache);
            } else if (clazz.equals(com.garlavia.Models.content.WizContentModel.class)) {
                io.realm.WizContentModelRealmProxy.insert(realm, (com.garlavia.Models.content.WizContentModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.favourite.FavouriteModel.class)) {
                io.realm.FavouriteModelRealmProxy.insert(realm, (com.garlavia.Models.favourite.FavouriteModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.island.WizRegionsModel.class)) {
                io.realm.WizRegionsModelRealmProxy.insert(realm, (com.garlavia.Models.island.WizRegionsModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.weather.ConditionModel.class)) {
                io.realm.ConditionModelRealmProxy.insert(realm, (com.garlavia.Models.weather.ConditionModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.notification.NotificationDetailModel.class)) {
                io.realm.NotificationDetailModelRealmProxy.insert(realm, (com.garlavia.Models.notification.NotificationDetailModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.field.OptionModel.class)) {
                io.realm.OptionModelRealmProxy.insert(realm, (com.garlavia.Models.field.OptionModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.account.user.PhotoModel.class)) {
                io.realm.PhotoModelRealmProxy.insert(realm, (com.garlavia.Models.account.user.PhotoModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.weather.UnitsModel.class)) {
                io.realm.UnitsModelRealmProxy.insert(realm, (com.garlavia.Models.weather.UnitsModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.island.WizIslandDetailModel.class)) {
                io.realm.WizIslandDetailModelRealmProxy.insert(realm, (com.garlavia.Models.island.WizIslandDetailModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.content.VisibilityModel.class)) {
                io.realm.VisibilityModelRealmProxy.insert(realm, (com.garlavia.Models.content.VisibilityModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.content.WizRelatedContent.class)) {
                io.realm.WizRelatedContentRealmProxy.insert(realm, (com.garlavia.Models.content.WizRelatedContent) object, cache);
            } else if (clazz.equals(com.garlavia.Models.account.user.SecurityModel.class)) {
                io.realm.SecurityModelRealmProxy.insert(realm, (com.garlavia.Models.account.user.SecurityModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.tripmodel.TripPlanDetailModel.class)) {
                io.realm.TripPlanDetailModelRealmProxy.insert(realm, (com.garlavia.Models.tripmodel.TripPlanDetailModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.content.HtmlValueModel.class)) {
                io.realm.HtmlValueModelRealmProxy.insert(realm, (com.garlavia.Models.content.HtmlValueModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.field.RealmStringModel.class)) {
                io.realm.RealmStringModelRealmProxy.insert(realm, (com.garlavia.Models.field.RealmStringModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.chapters.FilterList.class)) {
                io.realm.FilterListRealmProxy.insert(realm, (com.garlavia.Models.chapters.FilterList) object, cache);
            } else if (clazz.equals(com.garlavia.Models.account.user.RoleModel.class)) {
                io.realm.RoleModelRealmProxy.insert(realm, (com.garlavia.Models.account.user.RoleModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.field.FieldsModel.class)) {
                // The last first-element branch. When the first element is a FieldsModel, this
                // write happens before the iterator check, so the element is stored even when the
                // collection holds nothing else.
                io.realm.FieldsModelRealmProxy.insert(realm, (com.garlavia.Models.field.FieldsModel) object, cache);
            } else {
                // An unknown first element stops the whole call here, before any element is
                // written and before the iterator moves further.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops after the first insert. The iterator insert runs only
            // when at least one more element remains, so the proxy never receives an iterator with
            // nothing left in it.
            if (iterator.hasNext()) {
                if (clazz.equals(com.garlavia.Models.chapters.WizChapterDetailModel.class)) {
                    // The iterator itself is passed, not the collection, so the proxy continues
                    // from the second element. The cache from the first insert carries into this
                    // call, so both stages share whatever entries the first one recorded.
                    io.realm.WizChapterDetailModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.content.WizIconState.class)) {
                    io.realm.WizIconStateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.content.WizContentMediaModel.class)) {
                    io.realm.WizContentMediaModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.account.user.UserDetailsModel.class)) {
                    io.realm.UserDetailsModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.content.ContentMediaModel.class)) {
                    io.realm.ContentMediaModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.content.WizFilterField.class)) {
                    io.realm.WizFilterFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.WizMediaModel.class)) {
                    io.realm.WizMediaModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.field.ValueModel.class)) {
                    io.realm.ValueModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.chapters.ChapterDetailModel.class)) {
                    io.realm.ChapterDetailModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.weather.AtmosphereModel.class)) {
                    io.realm.AtmosphereModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.location.LocationModel.class)) {
                    io.realm.LocationModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.style.StyleModel.class)) {
                    io.realm.StyleModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.island.Regions.class)) {
                    io.realm.RegionsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.modules.map.MapModel.class)) {
                    io.realm.MapModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.banner.BannerMediaModel.class)) {
                    io.realm.BannerMediaModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.weather.WindModel.class)) {
                    io.realm.WindModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.MediaModel.class)) {
                    io.realm.MediaModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.island.WizIslandBackgroundModel.class)) {
                    io.realm.WizIslandBackgroundModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.banner.WizBannerMediaModel.class)) {
                    io.realm.WizBannerMediaModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.location.WizLocationModel.class)) {
                    io.realm.WizLocationModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.chapters.FeedbackChapterModel.class)) {
                    io.realm.FeedbackChapterModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.weather.WeatherModel.class)) {
                    io.realm.WeatherModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.content.LocalMedia.class)) {
                    io.realm.LocalMediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.chapters.WizChapterDownloadDetail.class)) {
                    io.realm.WizChapterDownloadDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.content.WizContentModel.class)) {
                    io.realm.WizContentModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.favourite.FavouriteModel.class)) {
                    io.realm.FavouriteModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.island.WizRegionsModel.class)) {
                    io.realm.WizRegionsModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.weather.ConditionModel.class)) {
                    io.realm.ConditionModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.notification.NotificationDetailModel.class)) {
                    io.realm.NotificationDetailModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.field.OptionModel.class)) {
                    io.realm.OptionModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.account.user.PhotoModel.class)) {
                    io.realm.PhotoModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.weather.UnitsModel.class)) {
                    io.realm.UnitsModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.island.WizIslandDetailModel.class)) {
                    io.realm.WizIslandDetailModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.content.VisibilityModel.class)) {
                    io.realm.VisibilityModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.content.WizRelatedContent.class)) {
                    io.realm.WizRelatedContentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.account.user.SecurityModel.class)) {
                    io.realm.SecurityModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.tripmodel.TripPlanDetailModel.class)) {
                    io.realm.TripPlanDetailModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.content.HtmlValueModel.class)) {
                    io.realm.HtmlValueModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.field.RealmStringModel.class)) {
                    io.realm.RealmStringModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.chapters.FilterList.class)) {
                    io.realm.FilterListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.account.user.RoleModel.class)) {
                    io.realm.RoleModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.field.FieldsModel.class)) {
                    // The class used here was settled by the first element. This overload receives
                    // whatever remains of the iterator for FieldsModel, and this method makes no
                    // per-element class check.
                    io.realm.FieldsModelRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing and cache handling as the single-object insert, but forwarding to the proxy's
     * insertOrUpdate. Both methods list the same classes in the same order, so any class one
     * accepts, the other accepts too. Adding a class to only one of them would make the two
     * diverge. Example: a plain StyleModel is matched on the twelfth test and goes to
     * StyleModelRealmProxy.insertOrUpdate with the caller's cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Class derivation matches copyOrUpdate. A proxy instance routes by its superclass and a
        // plain object by its own class, while a null obj throws NullPointerException here.
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(com.garlavia.Models.chapters.WizChapterDetailModel.class)) {
            // obj is cast to WizChapterDetailModel only after the exact class test, and the
            // caller's cache goes to the proxy unchanged.
            io.realm.WizChapterDetailModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.chapters.WizChapterDetailModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.content.WizIconState.class)) {
            io.realm.WizIconStateRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.content.WizIconState) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.content.WizContentMediaModel.class)) {
            io.realm.WizContentMediaModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.content.WizContentMediaModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.account.user.UserDetailsModel.class)) {
            io.realm.UserDetailsModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.account.user.UserDetailsModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.content.ContentMediaModel.class)) {
            io.realm.ContentMediaModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.content.ContentMediaModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.content.WizFilterField.class)) {
            io.realm.WizFilterFieldRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.content.WizFilterField) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.WizMediaModel.class)) {
            io.realm.WizMediaModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.WizMediaModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.field.ValueModel.class)) {
            io.realm.ValueModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.field.ValueModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.chapters.ChapterDetailModel.class)) {
            io.realm.ChapterDetailModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.chapters.ChapterDetailModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.weather.AtmosphereModel.class)) {
            io.realm.AtmosphereModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.weather.AtmosphereModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.location.LocationModel.class)) {
            io.realm.LocationModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.location.LocationModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.style.StyleModel.class)) {
            io.realm.StyleModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.style.StyleModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.island.Regions.class)) {
            io.realm.RegionsRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.island.Regions) obj, cache);
        } else if (clazz.equals(com.garlavia.modules.map.MapModel.class)) {
            io.realm.MapModelRealmProxy.insertOrUpdate(realm, (com.garlavia.modules.map.MapModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.banner.BannerMediaModel.class)) {
            io.realm.BannerMediaModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.banner.BannerMediaModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.weather.WindModel.class)) {
            io.realm.WindModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.weather.WindModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.MediaModel.class)) {
            io.realm.MediaModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.MediaModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.island.WizIslandBackgroundModel.class)) {
            io.realm.WizIslandBackgroundModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.island.WizIslandBackgroundModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.banner.WizBannerMediaModel.class)) {
            io.realm.WizBannerMediaModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.banner.WizBannerMediaModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.location.WizLocationModel.class)) {
            io.realm.WizLocationModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.location.WizLocationModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.chapters.FeedbackChapterModel.class)) {
            io.realm.FeedbackChapterModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.chapters.FeedbackChapterModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.weather.WeatherModel.class)) {
            io.realm.WeatherModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.weather.WeatherModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.content.LocalMedia.class)) {
            io.realm.LocalMediaRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.content.LocalMedia) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.chapters.WizChapterDownloadDetail.class)) {
            io.realm.WizChapterDownloadDetailRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.chapters.WizChapterDownloadDetail) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.content.WizContentModel.class)) {
            io.realm.WizContentModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.content.WizContentModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.favourite.FavouriteModel.class)) {
            io.realm.FavouriteModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.favourite.FavouriteModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.island.WizRegionsModel.class)) {
            io.realm.WizRegionsModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.island.WizRegionsModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.weather.ConditionModel.class)) {
            io.realm.ConditionModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.weather.ConditionModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.notification.NotificationDetailModel.class)) {
            io.realm.NotificationDetailModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.notification.NotificationDetailModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.field.OptionModel.class)) {
            io.realm.OptionModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.field.OptionModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.account.user.PhotoModel.class)) {
            io.realm.PhotoModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.account.user.PhotoModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.weather.UnitsModel.class)) {
            io.realm.UnitsModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.weather.UnitsModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.island.WizIslandDetailModel.class)) {
            io.realm.WizIslandDetailModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.island.WizIslandDetailModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.content.VisibilityModel.class)) {
            io.realm.VisibilityModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.content.VisibilityModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.content.WizRelatedContent.class)) {
            io.realm.WizRelatedContentRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.content.WizRelatedContent) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.account.user.SecurityModel.class)) {
            io.realm.SecurityModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.account.user.SecurityModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.tripmodel.TripPlanDetailModel.class)) {
            io.realm.TripPlanDetailModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.tripmodel.TripPlanDetailModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.content.HtmlValueModel.class)) {
            io.realm.HtmlValueModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.content.HtmlValueModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.field.RealmStringModel.class)) {
            io.realm.RealmStringModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.field.RealmStringModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.chapters.FilterList.class)) {
            io.realm.FilterListRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.chapters.FilterList) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.account.user.RoleModel.class)) {
            io.realm.RoleModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.account.user.RoleModel) obj, cache);
        } else if (clazz.equals(com.garlavia.Models.field.FieldsModel.class)) {
            io.realm.FieldsModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.field.FieldsModel) obj, cache);
        } else {
            // An unmatched class stops here before any proxy's insertOrUpdate runs, so nothing is
            // written.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert step by step, forwarding to insertOrUpdate instead. The first
     * element picks the proxy and is written alone. Then the advanced iterator goes to the same
     * proxy's iterator overload, together with the shared cache. Later elements are not
     * classified, and an empty collection does nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator drives both the single-element call and the iterator call, so the first
        // element is consumed once and never passed to the proxy again.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A fresh cache for each call, sized from objects.size() only as a hint. Separate calls to
        // this method never share entries, and the caller cannot see them.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // False for an empty collection, so the method returns without any proxy call.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // Only the first element's class is computed. A null first element throws
            // NullPointerException here, before anything is written.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(com.garlavia.Models.chapters.WizChapterDetailModel.class)) {
                io.realm.WizChapterDetailModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.chapters.WizChapterDetailModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.content.WizIconState.class)) {
                io.realm.WizIconStateRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.content.WizIconState) object, cache);
            } else if (clazz.equals(com.garlavia.Models.content.WizContentMediaModel.class)) {
                io.realm.WizContentMediaModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.content.WizContentMediaModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.account.user.UserDetailsModel.class)) {
                io.realm.UserDetailsModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.account.user.UserDetailsModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.content.ContentMediaModel.class)) {
                io.realm.ContentMediaModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.content.ContentMediaModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.content.WizFilterField.class)) {
                io.realm.WizFilterFieldRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.content.WizFilterField) object, cache);
            } else if (clazz.equals(com.garlavia.Models.WizMediaModel.class)) {
                io.realm.WizMediaModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.WizMediaModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.field.ValueModel.class)) {
                io.realm.ValueModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.field.ValueModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.chapters.ChapterDetailModel.class)) {
                io.realm.ChapterDetailModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.chapters.ChapterDetailModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.weather.AtmosphereModel.class)) {
                io.realm.AtmosphereModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.weather.AtmosphereModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.location.LocationModel.class)) {
                io.realm.LocationModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.location.LocationModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.style.StyleModel.class)) {
                io.realm.StyleModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.style.StyleModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.island.Regions.class)) {
                io.realm.RegionsRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.island.Regions) object, cache);
            } else if (clazz.equals(com.garlavia.modules.map.MapModel.class)) {
                io.realm.MapModelRealmProxy.insertOrUpdate(realm, (com.garlavia.modules.map.MapModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.banner.BannerMediaModel.class)) {
                io.realm.BannerMediaModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.banner.BannerMediaModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.weather.WindModel.class)) {
                io.realm.WindModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.weather.WindModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.MediaModel.class)) {
                io.realm.MediaModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.MediaModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.island.WizIslandBackgroundModel.class)) {
                io.realm.WizIslandBackgroundModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.island.WizIslandBackgroundModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.banner.WizBannerMediaModel.class)) {
                io.realm.WizBannerMediaModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.banner.WizBannerMediaModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.location.WizLocationModel.class)) {
                io.realm.WizLocationModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.location.WizLocationModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.chapters.FeedbackChapterModel.class)) {
                io.realm.FeedbackChapterModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.chapters.FeedbackChapterModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.weather.WeatherModel.class)) {
                io.realm.WeatherModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.weather.WeatherModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.content.LocalMedia.class)) {
                io.realm.LocalMediaRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.content.LocalMedia) object, cache);
            } else if (clazz.equals(com.garlavia.Models.chapters.WizChapterDownloadDetail.class)) {
                io.realm.WizChapterDownloadDetailRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.chapters.WizChapterDownloadDetail) object, cache);
            } else if (clazz.equals(com.garlavia.Models.content.WizContentModel.class)) {
                io.realm.WizContentModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.content.WizContentModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.favourite.FavouriteModel.class)) {
                io.realm.FavouriteModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.favourite.FavouriteModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.island.WizRegionsModel.class)) {
                io.realm.WizRegionsModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.island.WizRegionsModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.weather.ConditionModel.class)) {
                io.realm.ConditionModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.weather.ConditionModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.notification.NotificationDetailModel.class)) {
                io.realm.NotificationDetailModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.notification.NotificationDetailModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.field.OptionModel.class)) {
                io.realm.OptionModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.field.OptionModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.account.user.PhotoModel.class)) {
                io.realm.PhotoModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.account.user.PhotoModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.weather.UnitsModel.class)) {
                io.realm.UnitsModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.weather.UnitsModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.island.WizIslandDetailModel.class)) {
                io.realm.WizIslandDetailModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.island.WizIslandDetailModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.content.VisibilityModel.class)) {
                io.realm.VisibilityModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.content.VisibilityModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.content.WizRelatedContent.class)) {
                io.realm.WizRelatedContentRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.content.WizRelatedContent) object, cache);
            } else if (clazz.equals(com.garlavia.Models.account.user.SecurityModel.class)) {
                io.realm.SecurityModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.account.user.SecurityModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.tripmodel.TripPlanDetailModel.class)) {
                io.realm.TripPlanDetailModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.tripmodel.TripPlanDetailModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.content.HtmlValueModel.class)) {
                io.realm.HtmlValueModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.content.HtmlValueModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.field.RealmStringModel.class)) {
                io.realm.RealmStringModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.field.RealmStringModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.chapters.FilterList.class)) {
                io.realm.FilterListRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.chapters.FilterList) object, cache);
            } else if (clazz.equals(com.garlavia.Models.account.user.RoleModel.class)) {
                io.realm.RoleModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.account.user.RoleModel) object, cache);
            } else if (clazz.equals(com.garlavia.Models.field.FieldsModel.class)) {
                io.realm.FieldsModelRealmProxy.insertOrUpdate(realm, (com.garlavia.Models.field.FieldsModel) object, cache);
            } else {
                // An unknown first element stops the call before anything is written.
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection, so the iterator overload runs only when
            // elements remain after the first.
            if (iterator.hasNext()) {
                if (clazz.equals(com.garlavia.Models.chapters.WizChapterDetailModel.class)) {
                    // Receives the iterator positioned after the first element, together with the
                    // cache that the first call used.
                    io.realm.WizChapterDetailModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.content.WizIconState.class)) {
                    io.realm.WizIconStateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.content.WizContentMediaModel.class)) {
                    io.realm.WizContentMediaModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.account.user.UserDetailsModel.class)) {
                    io.realm.UserDetailsModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.content.ContentMediaModel.class)) {
                    io.realm.ContentMediaModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.content.WizFilterField.class)) {
                    io.realm.WizFilterFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.WizMediaModel.class)) {
                    io.realm.WizMediaModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.field.ValueModel.class)) {
                    io.realm.ValueModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.chapters.ChapterDetailModel.class)) {
                    io.realm.ChapterDetailModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.weather.AtmosphereModel.class)) {
                    io.realm.AtmosphereModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.location.LocationModel.class)) {
                    io.realm.LocationModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.style.StyleModel.class)) {
                    io.realm.StyleModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.island.Regions.class)) {
                    io.realm.RegionsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.modules.map.MapModel.class)) {
                    io.realm.MapModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.banner.BannerMediaModel.class)) {
                    io.realm.BannerMediaModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.weather.WindModel.class)) {
                    io.realm.WindModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.MediaModel.class)) {
                    io.realm.MediaModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.island.WizIslandBackgroundModel.class)) {
                    io.realm.WizIslandBackgroundModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.banner.WizBannerMediaModel.class)) {
                    io.realm.WizBannerMediaModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.location.WizLocationModel.class)) {
                    io.realm.WizLocationModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.chapters.FeedbackChapterModel.class)) {
                    io.realm.FeedbackChapterModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.weather.WeatherModel.class)) {
                    io.realm.WeatherModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.content.LocalMedia.class)) {
                    io.realm.LocalMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.chapters.WizChapterDownloadDetail.class)) {
                    io.realm.WizChapterDownloadDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.content.WizContentModel.class)) {
                    io.realm.WizContentModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.favourite.FavouriteModel.class)) {
                    io.realm.FavouriteModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.island.WizRegionsModel.class)) {
                    io.realm.WizRegionsModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.weather.ConditionModel.class)) {
                    io.realm.ConditionModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.notification.NotificationDetailModel.class)) {
                    io.realm.NotificationDetailModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.field.OptionModel.class)) {
                    io.realm.OptionModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.account.user.PhotoModel.class)) {
                    io.realm.PhotoModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.weather.UnitsModel.class)) {
                    io.realm.UnitsModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.island.WizIslandDetailModel.class)) {
                    io.realm.WizIslandDetailModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.content.VisibilityModel.class)) {
                    io.realm.VisibilityModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.content.WizRelatedContent.class)) {
                    io.realm.WizRelatedContentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.account.user.SecurityModel.class)) {
                    io.realm.SecurityModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.tripmodel.TripPlanDetailModel.class)) {
                    io.realm.TripPlanDetailModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.content.HtmlValueModel.class)) {
                    io.realm.HtmlValueModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.field.RealmStringModel.class)) {
                    io.realm.RealmStringModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.chapters.FilterList.class)) {
                    io.realm.FilterListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.account.user.RoleModel.class)) {
                    io.realm.RoleModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.garlavia.Models.field.FieldsModel.class)) {
                    // As in the insert version, whatever the iterator still holds goes to this one
                    // proxy, chosen by the first element's class.
                    io.realm.FieldsModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }

        }
    }

    /**
     * Creates or updates an object of clazz from a JSONObject by handing realm, json and the
     * update flag to that class's proxy, and returns the result as E. JSONException thrown while
     * the proxy reads json propagates unchanged, because nothing here catches it. An unknown clazz
     * throws before the JSON is touched. Example: for LocationModel.class the eleventh test
     * matches, and LocationModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update) does
     * all the reading.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Runs before the chain, so a clazz that checkClass rejects never reaches a proxy and json
        // is left unread.
        checkClass(clazz);

        if (clazz.equals(com.garlavia.Models.chapters.WizChapterDetailModel.class)) {
            // clazz is Class<E> in this method, so clazz.cast returns E directly and no unchecked
            // cast is needed, unlike copyOrUpdate, where the class is only Class<?>.
            return clazz.cast(io.realm.WizChapterDetailModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.content.WizIconState.class)) {
            return clazz.cast(io.realm.WizIconStateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.content.WizContentMediaModel.class)) {
            return clazz.cast(io.realm.WizContentMediaModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.account.user.UserDetailsModel.class)) {
            return clazz.cast(io.realm.UserDetailsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.content.ContentMediaModel.class)) {
            return clazz.cast(io.realm.ContentMediaModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.content.WizFilterField.class)) {
            return clazz.cast(io.realm.WizFilterFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.WizMediaModel.class)) {
            return clazz.cast(io.realm.WizMediaModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.field.ValueModel.class)) {
            return clazz.cast(io.realm.ValueModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.chapters.ChapterDetailModel.class)) {
            return clazz.cast(io.realm.ChapterDetailModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.weather.AtmosphereModel.class)) {
            return clazz.cast(io.realm.AtmosphereModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.location.LocationModel.class)) {
            return clazz.cast(io.realm.LocationModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.style.StyleModel.class)) {
            return clazz.cast(io.realm.StyleModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.island.Regions.class)) {
            return clazz.cast(io.realm.RegionsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.modules.map.MapModel.class)) {
            return clazz.cast(io.realm.MapModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.banner.BannerMediaModel.class)) {
            return clazz.cast(io.realm.BannerMediaModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.weather.WindModel.class)) {
            return clazz.cast(io.realm.WindModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.MediaModel.class)) {
            return clazz.cast(io.realm.MediaModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.island.WizIslandBackgroundModel.class)) {
            return clazz.cast(io.realm.WizIslandBackgroundModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.banner.WizBannerMediaModel.class)) {
            return clazz.cast(io.realm.WizBannerMediaModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.location.WizLocationModel.class)) {
            return clazz.cast(io.realm.WizLocationModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.chapters.FeedbackChapterModel.class)) {
            return clazz.cast(io.realm.FeedbackChapterModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.weather.WeatherModel.class)) {
            return clazz.cast(io.realm.WeatherModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.content.LocalMedia.class)) {
            return clazz.cast(io.realm.LocalMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.chapters.WizChapterDownloadDetail.class)) {
            return clazz.cast(io.realm.WizChapterDownloadDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.content.WizContentModel.class)) {
            return clazz.cast(io.realm.WizContentModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.favourite.FavouriteModel.class)) {
            return clazz.cast(io.realm.FavouriteModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.island.WizRegionsModel.class)) {
            return clazz.cast(io.realm.WizRegionsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.weather.ConditionModel.class)) {
            return clazz.cast(io.realm.ConditionModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.notification.NotificationDetailModel.class)) {
            return clazz.cast(io.realm.NotificationDetailModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.field.OptionModel.class)) {
            return clazz.cast(io.realm.OptionModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.account.user.PhotoModel.class)) {
            return clazz.cast(io.realm.PhotoModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.weather.UnitsModel.class)) {
            return clazz.cast(io.realm.UnitsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.island.WizIslandDetailModel.class)) {
            return clazz.cast(io.realm.WizIslandDetailModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.content.VisibilityModel.class)) {
            return clazz.cast(io.realm.VisibilityModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.content.WizRelatedContent.class)) {
            return clazz.cast(io.realm.WizRelatedContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.account.user.SecurityModel.class)) {
            return clazz.cast(io.realm.SecurityModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.tripmodel.TripPlanDetailModel.class)) {
            return clazz.cast(io.realm.TripPlanDetailModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.content.HtmlValueModel.class)) {
            return clazz.cast(io.realm.HtmlValueModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.field.RealmStringModel.class)) {
            return clazz.cast(io.realm.RealmStringModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.chapters.FilterList.class)) {
            return clazz.cast(io.realm.FilterListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.account.user.RoleModel.class)) {
            return clazz.cast(io.realm.RoleModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.garlavia.Models.field.FieldsModel.class)) {
            // The final JSON branch. Like the others, it returns the proxy's result after
            // clazz.cast, so the caller always receives an instance of clazz or of a subtype such
            // as its proxy.
            return clazz.cast(io.realm.FieldsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unknown clazz ends here before any proxy has read the JSON.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an object of clazz by passing the JsonReader to the matching proxy. How far the
     * reader advances is up to the proxy. This method neither closes nor resets the reader, so the
     * caller keeps ownership of the stream. IOException from reading propagates unchanged, and an
     * unknown clazz throws before the reader is touched.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Placed ahead of the chain, so the reader is not advanced for a clazz that checkClass
        // rejects.
        checkClass(clazz);

        if (clazz.equals(com.garlavia.Models.chapters.WizChapterDetailModel.class)) {
            // The reader is shared with the proxy, not copied, so after this call it is left
            // wherever the proxy stopped reading.
            return clazz.cast(io.realm.WizChapterDetailModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.content.WizIconState.class)) {
            return clazz.cast(io.realm.WizIconStateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.content.WizContentMediaModel.class)) {
            return clazz.cast(io.realm.WizContentMediaModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.account.user.UserDetailsModel.class)) {
            return clazz.cast(io.realm.UserDetailsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.content.ContentMediaModel.class)) {
            return clazz.cast(io.realm.ContentMediaModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.content.WizFilterField.class)) {
            return clazz.cast(io.realm.WizFilterFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.WizMediaModel.class)) {
            return clazz.cast(io.realm.WizMediaModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.field.ValueModel.class)) {
            return clazz.cast(io.realm.ValueModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.chapters.ChapterDetailModel.class)) {
            return clazz.cast(io.realm.ChapterDetailModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.weather.AtmosphereModel.class)) {
            return clazz.cast(io.realm.AtmosphereModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.location.LocationModel.class)) {
            return clazz.cast(io.realm.LocationModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.style.StyleModel.class)) {
            return clazz.cast(io.realm.StyleModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.island.Regions.class)) {
            return clazz.cast(io.realm.RegionsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.modules.map.MapModel.class)) {
            return clazz.cast(io.realm.MapModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.banner.BannerMediaModel.class)) {
            return clazz.cast(io.realm.BannerMediaModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.weather.WindModel.class)) {
            return clazz.cast(io.realm.WindModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.MediaModel.class)) {
            return clazz.cast(io.realm.MediaModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.island.WizIslandBackgroundModel.class)) {
            return clazz.cast(io.realm.WizIslandBackgroundModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.banner.WizBannerMediaModel.class)) {
            return clazz.cast(io.realm.WizBannerMediaModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.location.WizLocationModel.class)) {
            return clazz.cast(io.realm.WizLocationModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.chapters.FeedbackChapterModel.class)) {
            return clazz.cast(io.realm.FeedbackChapterModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.weather.WeatherModel.class)) {
            return clazz.cast(io.realm.WeatherModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.content.LocalMedia.class)) {
            return clazz.cast(io.realm.LocalMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.chapters.WizChapterDownloadDetail.class)) {
            return clazz.cast(io.realm.WizChapterDownloadDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.content.WizContentModel.class)) {
            return clazz.cast(io.realm.WizContentModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.favourite.FavouriteModel.class)) {
            return clazz.cast(io.realm.FavouriteModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.island.WizRegionsModel.class)) {
            return clazz.cast(io.realm.WizRegionsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.weather.ConditionModel.class)) {
            return clazz.cast(io.realm.ConditionModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.notification.NotificationDetailModel.class)) {
            return clazz.cast(io.realm.NotificationDetailModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.field.OptionModel.class)) {
            return clazz.cast(io.realm.OptionModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.account.user.PhotoModel.class)) {
            return clazz.cast(io.realm.PhotoModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.weather.UnitsModel.class)) {
            return clazz.cast(io.realm.UnitsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.island.WizIslandDetailModel.class)) {
            return clazz.cast(io.realm.WizIslandDetailModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.content.VisibilityModel.class)) {
            return clazz.cast(io.realm.VisibilityModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.content.WizRelatedContent.class)) {
            return clazz.cast(io.realm.WizRelatedContentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.account.user.SecurityModel.class)) {
            return clazz.cast(io.realm.SecurityModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.tripmodel.TripPlanDetailModel.class)) {
            return clazz.cast(io.realm.TripPlanDetailModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.content.HtmlValueModel.class)) {
            return clazz.cast(io.realm.HtmlValueModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.field.RealmStringModel.class)) {
            return clazz.cast(io.realm.RealmStringModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.chapters.FilterList.class)) {
            return clazz.cast(io.realm.FilterListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.account.user.RoleModel.class)) {
            return clazz.cast(io.realm.RoleModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.garlavia.Models.field.FieldsModel.class)) {
            // The final stream branch. Whichever branch runs, the reader is passed along once, so
            // at most one proxy reads from it per call.
            return clazz.cast(io.realm.FieldsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Unknown classes throw here and leave the reader where it was.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a proxy object by calling its proxy's createDetachedCopy with a
     * starting depth of 0, the caller's maxDepth and the cache. Unlike the copy and insert
     * methods, the class always comes from getSuperclass, with no instanceof test. realmObject is
     * therefore expected to be a proxy instance; a plain model object would be routed by its own
     * superclass instead of its own class. A null realmObject throws NullPointerException at
     * getClass.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For a proxy of LocationModel, getClass gives LocationModelRealmProxy and getSuperclass
        // gives LocationModel, the class the chain compares against. This holds as long as the
        // proxy extends the model class directly.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(com.garlavia.Models.chapters.WizChapterDetailModel.class)) {
            // The literal 0 is the depth the copy starts at and maxDepth is the limit passed to
            // the proxy, so the object handed in always counts as depth 0. The cache, keyed by
            // RealmModel with CacheData values, is passed by reference, so any entries the proxy
            // adds remain with the caller. The (E) cast after clazz.cast is unchecked, as in
            // copyOrUpdate.
            return (E) clazz.cast(io.realm.WizChapterDetailModelRealmProxy.createDetachedCopy((com.garlavia.Models.chapters.WizChapterDetailModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.content.WizIconState.class)) {
            return (E) clazz.cast(io.realm.WizIconStateRealmProxy.createDetachedCopy((com.garlavia.Models.content.WizIconState)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.content.WizContentMediaModel.class)) {
            return (E) clazz.cast(io.realm.WizContentMediaModelRealmProxy.createDetachedCopy((com.garlavia.Models.content.WizContentMediaModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.account.user.UserDetailsModel.class)) {
            return (E) clazz.cast(io.realm.UserDetailsModelRealmProxy.createDetachedCopy((com.garlavia.Models.account.user.UserDetailsModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.content.ContentMediaModel.class)) {
            return (E) clazz.cast(io.realm.ContentMediaModelRealmProxy.createDetachedCopy((com.garlavia.Models.content.ContentMediaModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.content.WizFilterField.class)) {
            return (E) clazz.cast(io.realm.WizFilterFieldRealmProxy.createDetachedCopy((com.garlavia.Models.content.WizFilterField)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.WizMediaModel.class)) {
            return (E) clazz.cast(io.realm.WizMediaModelRealmProxy.createDetachedCopy((com.garlavia.Models.WizMediaModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.field.ValueModel.class)) {
            return (E) clazz.cast(io.realm.ValueModelRealmProxy.createDetachedCopy((com.garlavia.Models.field.ValueModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.chapters.ChapterDetailModel.class)) {
            return (E) clazz.cast(io.realm.ChapterDetailModelRealmProxy.createDetachedCopy((com.garlavia.Models.chapters.ChapterDetailModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.weather.AtmosphereModel.class)) {
            return (E) clazz.cast(io.realm.AtmosphereModelRealmProxy.createDetachedCopy((com.garlavia.Models.weather.AtmosphereModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.location.LocationModel.class)) {
            return (E) clazz.cast(io.realm.LocationModelRealmProxy.createDetachedCopy((com.garlavia.Models.location.LocationModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.style.StyleModel.class)) {
            return (E) clazz.cast(io.realm.StyleModelRealmProxy.createDetachedCopy((com.garlavia.Models.style.StyleModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.island.Regions.class)) {
            return (E) clazz.cast(io.realm.RegionsRealmProxy.createDetachedCopy((com.garlavia.Models.island.Regions)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.modules.map.MapModel.class)) {
            return (E) clazz.cast(io.realm.MapModelRealmProxy.createDetachedCopy((com.garlavia.modules.map.MapModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.banner.BannerMediaModel.class)) {
            return (E) clazz.cast(io.realm.BannerMediaModelRealmProxy.createDetachedCopy((com.garlavia.Models.banner.BannerMediaModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.weather.WindModel.class)) {
            return (E) clazz.cast(io.realm.WindModelRealmProxy.createDetachedCopy((com.garlavia.Models.weather.WindModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.MediaModel.class)) {
            return (E) clazz.cast(io.realm.MediaModelRealmProxy.createDetachedCopy((com.garlavia.Models.MediaModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.island.WizIslandBackgroundModel.class)) {
            return (E) clazz.cast(io.realm.WizIslandBackgroundModelRealmProxy.createDetachedCopy((com.garlavia.Models.island.WizIslandBackgroundModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.banner.WizBannerMediaModel.class)) {
            return (E) clazz.cast(io.realm.WizBannerMediaModelRealmProxy.createDetachedCopy((com.garlavia.Models.banner.WizBannerMediaModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.location.WizLocationModel.class)) {
            return (E) clazz.cast(io.realm.WizLocationModelRealmProxy.createDetachedCopy((com.garlavia.Models.location.WizLocationModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.chapters.FeedbackChapterModel.class)) {
            return (E) clazz.cast(io.realm.FeedbackChapterModelRealmProxy.createDetachedCopy((com.garlavia.Models.chapters.FeedbackChapterModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.weather.WeatherModel.class)) {
            return (E) clazz.cast(io.realm.WeatherModelRealmProxy.createDetachedCopy((com.garlavia.Models.weather.WeatherModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.content.LocalMedia.class)) {
            return (E) clazz.cast(io.realm.LocalMediaRealmProxy.createDetachedCopy((com.garlavia.Models.content.LocalMedia)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.chapters.WizChapterDownloadDetail.class)) {
            return (E) clazz.cast(io.realm.WizChapterDownloadDetailRealmProxy.createDetachedCopy((com.garlavia.Models.chapters.WizChapterDownloadDetail)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.content.WizContentModel.class)) {
            return (E) clazz.cast(io.realm.WizContentModelRealmProxy.createDetachedCopy((com.garlavia.Models.content.WizContentModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.favourite.FavouriteModel.class)) {
            return (E) clazz.cast(io.realm.FavouriteModelRealmProxy.createDetachedCopy((com.garlavia.Models.favourite.FavouriteModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.island.WizRegionsModel.class)) {
            return (E) clazz.cast(io.realm.WizRegionsModelRealmProxy.createDetachedCopy((com.garlavia.Models.island.WizRegionsModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.weather.ConditionModel.class)) {
            return (E) clazz.cast(io.realm.ConditionModelRealmProxy.createDetachedCopy((com.garlavia.Models.weather.ConditionModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.notification.NotificationDetailModel.class)) {
            return (E) clazz.cast(io.realm.NotificationDetailModelRealmProxy.createDetachedCopy((com.garlavia.Models.notification.NotificationDetailModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.field.OptionModel.class)) {
            return (E) clazz.cast(io.realm.OptionModelRealmProxy.createDetachedCopy((com.garlavia.Models.field.OptionModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.account.user.PhotoModel.class)) {
            return (E) clazz.cast(io.realm.PhotoModelRealmProxy.createDetachedCopy((com.garlavia.Models.account.user.PhotoModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.weather.UnitsModel.class)) {
            return (E) clazz.cast(io.realm.UnitsModelRealmProxy.createDetachedCopy((com.garlavia.Models.weather.UnitsModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.island.WizIslandDetailModel.class)) {
            return (E) clazz.cast(io.realm.WizIslandDetailModelRealmProxy.createDetachedCopy((com.garlavia.Models.island.WizIslandDetailModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.content.VisibilityModel.class)) {
            return (E) clazz.cast(io.realm.VisibilityModelRealmProxy.createDetachedCopy((com.garlavia.Models.content.VisibilityModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.content.WizRelatedContent.class)) {
            return (E) clazz.cast(io.realm.WizRelatedContentRealmProxy.createDetachedCopy((com.garlavia.Models.content.WizRelatedContent)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.account.user.SecurityModel.class)) {
            return (E) clazz.cast(io.realm.SecurityModelRealmProxy.createDetachedCopy((com.garlavia.Models.account.user.SecurityModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.tripmodel.TripPlanDetailModel.class)) {
            return (E) clazz.cast(io.realm.TripPlanDetailModelRealmProxy.createDetachedCopy((com.garlavia.Models.tripmodel.TripPlanDetailModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.content.HtmlValueModel.class)) {
            return (E) clazz.cast(io.realm.HtmlValueModelRealmProxy.createDetachedCopy((com.garlavia.Models.content.HtmlValueModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.field.RealmStringModel.class)) {
            return (E) clazz.cast(io.realm.RealmStringModelRealmProxy.createDetachedCopy((com.garlavia.Models.field.RealmStringModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.chapters.FilterList.class)) {
            return (E) clazz.cast(io.realm.FilterListRealmProxy.createDetachedCopy((com.garlavia.Models.chapters.FilterList)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.account.user.RoleModel.class)) {
            return (E) clazz.cast(io.realm.RoleModelRealmProxy.createDetachedCopy((com.garlavia.Models.account.user.RoleModel)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.garlavia.Models.field.FieldsModel.class)) {
            // The last detached-copy branch. The object returned is the one the proxy's
            // createDetachedCopy gives back, checked by clazz.cast against FieldsModel.
            return (E) clazz.cast(io.realm.FieldsModelRealmProxy.createDetachedCopy((com.garlavia.Models.field.FieldsModel)realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the superclass matches no model class. That happens, for instance, when
            // a plain model object is passed instead of a proxy and its superclass is not itself a
            // registered model class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers true unconditionally. The value depends on no field or argument, so every instance
     * and every call gives the same answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
