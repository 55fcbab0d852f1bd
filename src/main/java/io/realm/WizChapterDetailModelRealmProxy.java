package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.garlavia.Models.chapters.WizChapterDetailModel;
import com.garlavia.Models.content.LocalMedia;
import com.garlavia.Models.content.VisibilityModel;
import com.garlavia.Models.content.WizContentMediaModel;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass that a managed WizChapterDetailModel instance actually is: each realmGet$/realmSet$
 * override forwards to the row in proxyState instead of touching inherited fields. columnInfo and
 * proxyState both stay null until realm$injectObjectContext runs, so no accessor works before
 * that.
 */
public class WizChapterDetailModelRealmProxy extends WizChapterDetailModel
        implements RealmObjectProxy, WizChapterDetailModelRealmProxyInterface {

    /**
     * Holds the table column position of each of the 24 persisted fields, resolved by field name,
     * so the accessors never depend on the order in which columns happen to appear in the file.
     * validateTable produces an instance per opened table, and the two copy methods duplicate it.
     */
    static final class WizChapterDetailModelColumnInfo extends ColumnInfo {
        long islandIDIndex;
        long visibilityIndex;
        long positionIndex;
        long contentCountIndex;
        long listVersionNoIndex;
        long versionNoIndex;
        long isFreeIndex;
        long isDeletedIndex;
        long isInactiveIndex;
        long iOSProductIDIndex;
        long androidProductIDIndex;
        long coverPictureIndex;
        long overviewIndex;
        long chapterNameIndex;
        long isPurchasedIndex;
        long parentChapterIDIndex;
        long typeIndex;
        long chapterIDIndex;
        long chapterPriceIndex;
        long selectedContentIconIndex;
        long defaultContentIconIndex;
        long bannerMediaIndex;
        long mediaListIndex;
        long mapPinIconIndex;

        /**
         * Looks up each field's column in the given table by name and records its index and
         * expected type. super(24) sizes the base for exactly the 24 addColumnDetails calls below,
         * so adding a persisted field means raising this count together with a new index field, a
         * line here and a line in copy(ColumnInfo, ColumnInfo).
         */
        WizChapterDetailModelColumnInfo(SharedRealm realm, Table table) {
            super(24);
            this.islandIDIndex = addColumnDetails(table, "islandID", RealmFieldType.STRING);
            this.visibilityIndex = addColumnDetails(table, "visibility", RealmFieldType.OBJECT);
            this.positionIndex = addColumnDetails(table, "position", RealmFieldType.INTEGER);
            this.contentCountIndex = addColumnDetails(table, "contentCount", RealmFieldType.INTEGER);
            this.listVersionNoIndex = addColumnDetails(table, "listVersionNo", RealmFieldType.INTEGER);
            this.versionNoIndex = addColumnDetails(table, "versionNo", RealmFieldType.INTEGER);
            this.isFreeIndex = addColumnDetails(table, "isFree", RealmFieldType.BOOLEAN);
            this.isDeletedIndex = addColumnDetails(table, "isDeleted", RealmFieldType.INTEGER);
            this.isInactiveIndex = addColumnDetails(table, "isInactive", RealmFieldType.INTEGER);
            this.iOSProductIDIndex = addColumnDetails(table, "iOSProductID", RealmFieldType.STRING);
            this.androidProductIDIndex = addColumnDetails(table, "androidProductID", RealmFieldType.STRING);
            this.coverPictureIndex = addColumnDetails(table, "coverPicture", RealmFieldType.STRING);
            this.overviewIndex = addColumnDetails(table, "overview", RealmFieldType.STRING);
            this.chapterNameIndex = addColumnDetails(table, "chapterName", RealmFieldType.STRING);
            this.isPurchasedIndex = addColumnDetails(table, "isPurchased", RealmFieldType.INTEGER);
            this.parentChapterIDIndex = addColumnDetails(table, "parentChapterID", RealmFieldType.STRING);
            this.typeIndex = addColumnDetails(table, "type", RealmFieldType.STRING);
            this.chapterIDIndex = addColumnDetails(table, "chapterID", RealmFieldType.STRING);
            this.chapterPriceIndex = addColumnDetails(table, "chapterPrice", RealmFieldType.STRING);
            this.selectedContentIconIndex = addColumnDetails(table, "selectedContentIcon", RealmFieldType.STRING);
            this.defaultContentIconIndex = addColumnDetails(table, "defaultContentIcon", RealmFieldType.STRING);
            this.bannerMediaIndex = addColumnDetails(table, "bannerMedia", RealmFieldType.LIST);
            this.mediaListIndex = addColumnDetails(table, "mediaList", RealmFieldType.LIST);
            this.mapPinIconIndex = addColumnDetails(table, "mapPinIcon", RealmFieldType.STRING);
        }

        /**
         * Used by copy(boolean): the base constructor takes over the base-class state with the
         * requested mutability, and copy(src, this) then fills in the 24 index fields of this
         * subclass, which the base class does not know about.
         */
        WizChapterDetailModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new WizChapterDetailModelColumnInfo(this, mutable);
        }

        /**
         * Assigns every index field from src to dst. Both casts throw ClassCastException if either
         * argument belongs to another model. An index left out of this list would stay 0 in every
         * copy, and the accessors for that field would then read and write column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WizChapterDetailModelColumnInfo src = (WizChapterDetailModelColumnInfo) rawSrc;
            final WizChapterDetailModelColumnInfo dst = (WizChapterDetailModelColumnInfo) rawDst;
            dst.islandIDIndex = src.islandIDIndex;
            dst.visibilityIndex = src.visibilityIndex;
            dst.positionIndex = src.positionIndex;
            dst.contentCountIndex = src.contentCountIndex;
            dst.listVersionNoIndex = src.listVersionNoIndex;
            dst.versionNoIndex = src.versionNoIndex;
            dst.isFreeIndex = src.isFreeIndex;
            dst.isDeletedIndex = src.isDeletedIndex;
            dst.isInactiveIndex = src.isInactiveIndex;
            dst.iOSProductIDIndex = src.iOSProductIDIndex;
            dst.androidProductIDIndex = src.androidProductIDIndex;
            dst.coverPictureIndex = src.coverPictureIndex;
            dst.overviewIndex = src.overviewIndex;
            dst.chapterNameIndex = src.chapterNameIndex;
            dst.isPurchasedIndex = src.isPurchasedIndex;
            dst.parentChapterIDIndex = src.parentChapterIDIndex;
            dst.typeIndex = src.typeIndex;
            dst.chapterIDIndex = src.chapterIDIndex;
            dst.chapterPriceIndex = src.chapterPriceIndex;
            dst.selectedContentIconIndex = src.selectedContentIconIndex;
            dst.defaultContentIconIndex = src.defaultContentIconIndex;
            dst.bannerMediaIndex = src.bannerMediaIndex;
            dst.mediaListIndex = src.mediaListIndex;
            dst.mapPinIconIndex = src.mapPinIconIndex;
        }
    }

    /**
     * Column positions used by every accessor of this proxy. They come from the object context in
     * realm$injectObjectContext and are not computed per object.
     */
    private WizChapterDetailModelColumnInfo columnInfo;
    /**
     * Holds the Realm, the Row, the under-construction flag, the accept-default-value flag and the
     * excluded field names. Every accessor reads the Realm and Row from here.
     */
    private ProxyState<WizChapterDetailModel> proxyState;
    /**
     * bannerMedia list wrapper, built on the first read and then reused. It is a live view over
     * the row's link list, so the clear-and-add writes in realmSet$bannerMedia show through it
     * without it being rebuilt.
     */
    private RealmList<WizContentMediaModel> bannerMediaRealmList;
    /**
     * Same lazily built live wrapper for the mediaList link list, with the same reuse rule.
     */
    private RealmList<LocalMedia> mediaListRealmList;

    /**
     * Runs during class initialization, and before the static block below because it is declared
     * first. createExpectedObjectSchemaInfo must therefore never read FIELD_NAMES, which is still
     * null when this line executes.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Persisted field names in the same order as the ColumnInfo fields and the schema builder
     * calls. The list is made unmodifiable, so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;

    static {
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("islandID");
        fieldNames.add("visibility");
        fieldNames.add("position");
        fieldNames.add("contentCount");
        fieldNames.add("listVersionNo");
        fieldNames.add("versionNo");
        fieldNames.add("isFree");
        fieldNames.add("isDeleted");
        fieldNames.add("isInactive");
        fieldNames.add("iOSProductID");
        fieldNames.add("androidProductID");
        fieldNames.add("coverPicture");
        fieldNames.add("overview");
        fieldNames.add("chapterName");
        fieldNames.add("isPurchased");
        fieldNames.add("parentChapterID");
        fieldNames.add("type");
        fieldNames.add("chapterID");
        fieldNames.add("chapterPrice");
        fieldNames.add("selectedContentIcon");
        fieldNames.add("defaultContentIcon");
        fieldNames.add("bannerMedia");
        fieldNames.add("mediaList");
        fieldNames.add("mapPinIcon");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must already have
     * run by the time this body executes, or this line throws NullPointerException. Setter calls
     * made before this line take the under-construction branch; after it they take the checked
     * managed branch.
     */
    WizChapterDetailModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes the method idempotent. A second call keeps the Realm and Row from the first call
        // and does not rebind the proxy to whatever the thread's context holds now.
        if (this.proxyState != null) {
            return;
        }
        // The per-thread context is filled by callers such as createOrUpdateUsingJsonObject and
        // copyOrUpdate with objectContext.set immediately before 'new', and cleared in a finally
        // block right after. Every value copied below comes from that one snapshot.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (WizChapterDetailModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<WizChapterDetailModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$islandID() {
        // checkIfValid on the owning Realm runs before any native read. Every getter and the
        // managed branch of every setter start with this check, so a failure surfaces here and not
        // inside the native call.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.islandIDIndex);
    }

    public void realmSet$islandID(String value) {
        // Each setter has two paths. While the proxy is still being constructed, the value counts
        // as a default value. Once construction is finished, it counts as a regular managed write.
        if (proxyState.isUnderConstruction()) {
            // When the context was set with acceptDefaultValue false, defaults assigned during
            // construction are dropped. The update lookups in copyOrUpdate and
            // createOrUpdateUsingJsonObject do this, and copy does it through
            // createObjectInternal. The row then keeps its stored value or gets the value the
            // caller writes next.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Default writes go through the Table with the row index and a trailing true, the
                // default-value flag of these Table setters. Regular writes below go through the
                // Row instead.
                row.getTable().setNull(columnInfo.islandIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.islandIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // islandID is a nullable STRING column in the schema below, so null is stored through
        // setNull and not rejected. The other string setters in this class handle null the same
        // way.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.islandIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.islandIDIndex, value);
    }

    /**
     * An empty link column gives null. Otherwise the linked row index is handed to the Realm to
     * get a VisibilityModel of the same Realm, with no excluded fields. Unlike the two list
     * getters, nothing is cached here, so each call asks the Realm again.
     */
    public VisibilityModel realmGet$visibility() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.visibilityIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(VisibilityModel.class, proxyState.getRow$realm().getLink(columnInfo.visibilityIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$visibility(VisibilityModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "visibility" in the exclude list when its JSON
            // carries that key. A default assigned during construction is then not copied into the
            // Realm only to be replaced right afterwards by the JSON value.
            if (proxyState.getExcludeFields$realm().contains("visibility")) {
                return;
            }
            // An unmanaged default object is first copied into this Realm, because a link column
            // can only point at a row. After this step, value is either null or managed.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = ((Realm) realm).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.visibilityIndex);
                return;
            }
            // The validity and same-Realm checks still run after the copy, because a value that
            // was already managed may have been deleted or may belong to another Realm instance.
            // Realms are compared by instance identity, not by file path.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Links the current row to the target row's index through the Table, with the same
            // trailing default flag as the other default-value writes.
            row.getTable().setLink(columnInfo.visibilityIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.visibilityIndex);
            return;
        }
        // Outside construction there is no automatic copy: an unmanaged value is rejected with
        // IllegalArgumentException. copy and update therefore run linked objects through
        // VisibilityModelRealmProxy.copyOrUpdate before calling this setter.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.visibilityIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public int realmGet$position() {
        proxyState.getRealm$realm().checkIfValid();
        // position is kept in a 64-bit INTEGER column and narrowed to int here. The setters in
        // this class only ever write int values, so those come back unchanged. A larger stored
        // number such as 4294967301 (2^32 + 5) would read back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.positionIndex);
    }

    public void realmSet$position(int value) {
        // Required int field: unlike the string setters there is no null branch. The int widens to
        // long for setLong.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.positionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.positionIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$contentCount() {
        proxyState.getRealm$realm().checkIfValid();
        // contentCount uses the same int-over-INTEGER layout as position, with the same narrowing
        // on read.
        return (int) proxyState.getRow$realm().getLong(columnInfo.contentCountIndex);
    }

    public void realmSet$contentCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.contentCountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.contentCountIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$listVersionNo() {
        proxyState.getRealm$realm().checkIfValid();
        // listVersionNo is a long, so the whole 64-bit column range round-trips without narrowing.
        // The cast is a no-op.
        return (long) proxyState.getRow$realm().getLong(columnInfo.listVersionNoIndex);
    }

    public void realmSet$listVersionNo(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.listVersionNoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.listVersionNoIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$versionNo() {
        proxyState.getRealm$realm().checkIfValid();
        // versionNo is the second long field, read back at full width like listVersionNo.
        return (long) proxyState.getRow$realm().getLong(columnInfo.versionNoIndex);
    }

    public void realmSet$versionNo(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.versionNoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.versionNoIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isFree() {
        proxyState.getRealm$realm().checkIfValid();
        // isFree is the only BOOLEAN column of this model. isDeleted, isInactive and isPurchased
        // are kept as integers instead.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFreeIndex);
    }

    public void realmSet$isFree(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFreeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFreeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        // isDeleted is an INTEGER column read as int, not a boolean, so any int written is kept
        // exactly: 2 reads back as 2 and not as true. Only the code that reads it decides what a
        // value means.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDeletedIndex);
    }

    public void realmSet$isDeleted(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isDeletedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isDeletedIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$isInactive() {
        proxyState.getRealm$realm().checkIfValid();
        // isInactive follows the same int-on-INTEGER layout as isDeleted. The column is required,
        // so it never holds null.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isInactiveIndex);
    }

    public void realmSet$isInactive(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isInactiveIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isInactiveIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$iOSProductID() {
        proxyState.getRealm$realm().checkIfValid();
        // iOSProductID and androidProductID are independent nullable string columns. Writing one
        // never touches the other.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.iOSProductIDIndex);
    }

    public void realmSet$iOSProductID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iOSProductIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.iOSProductIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iOSProductIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.iOSProductIDIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$androidProductID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.androidProductIDIndex);
    }

    public void realmSet$androidProductID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.androidProductIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.androidProductIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.androidProductIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.androidProductIDIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$coverPicture() {
        proxyState.getRealm$realm().checkIfValid();
        // Like every nullable string column here, a null read means the column holds null, either
        // written explicitly or never set on a new row.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.coverPictureIndex);
    }

    public void realmSet$coverPicture(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.coverPictureIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.coverPictureIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.coverPictureIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.coverPictureIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$overview() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.overviewIndex);
    }

    public void realmSet$overview(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.overviewIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.overviewIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.overviewIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.overviewIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$chapterName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chapterNameIndex);
    }

    public void realmSet$chapterName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chapterNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.chapterNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chapterNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.chapterNameIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$isPurchased() {
        proxyState.getRealm$realm().checkIfValid();
        // isPurchased shares the int-on-INTEGER layout of isDeleted and isInactive. Its column is
        // required, so the setter has no null branch.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isPurchasedIndex);
    }

    public void realmSet$isPurchased(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isPurchasedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isPurchasedIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$parentChapterID() {
        proxyState.getRealm$realm().checkIfValid();
        // parentChapterID is a plain nullable string column, not a link. The Realm does not check
        // that it matches any row's chapterID.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parentChapterIDIndex);
    }

    public void realmSet$parentChapterID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parentChapterIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.parentChapterIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parentChapterIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.parentChapterIDIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        // type is an ordinary nullable string column, stored and read back unchanged.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$chapterID() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the primary key column. The schema marks it nullable, so null is a valid stored
        // key.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chapterIDIndex);
    }

    public void realmSet$chapterID(String value) {
        // During construction the value is ignored whatever acceptDefaultValue says, because
        // createObjectInternal already fixed the key when it created the row.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // After construction any call throws RealmException, even with the value already stored.
        // For this reason copy, update and insertOrUpdate never call this setter on a managed
        // object, and createDetachedCopy calls it only on an unmanaged model.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'chapterID' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$chapterPrice() {
        proxyState.getRealm$realm().checkIfValid();
        // chapterPrice is stored as a nullable string, not as a number, so no numeric parsing or
        // rounding happens here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chapterPriceIndex);
    }

    public void realmSet$chapterPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chapterPriceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.chapterPriceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chapterPriceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.chapterPriceIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$selectedContentIcon() {
        proxyState.getRealm$realm().checkIfValid();
        // selectedContentIcon and defaultContentIcon are two separate nullable string columns,
        // each read and written independently.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.selectedContentIconIndex);
    }

    public void realmSet$selectedContentIcon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.selectedContentIconIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.selectedContentIconIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.selectedContentIconIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.selectedContentIconIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$defaultContentIcon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.defaultContentIconIndex);
    }

    public void realmSet$defaultContentIcon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.defaultContentIconIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.defaultContentIconIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.defaultContentIconIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.defaultContentIconIndex, value);
    }

    public RealmList<WizContentMediaModel> realmGet$bannerMedia() {
        // The first call wraps the row's LinkView in a RealmList and keeps it in
        // bannerMediaRealmList, and later calls return that same object. Because it is a live view
        // over the same link list, it stays correct after realmSet$bannerMedia clears and refills
        // the list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (bannerMediaRealmList != null) {
            return bannerMediaRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.bannerMediaIndex);
            bannerMediaRealmList = new RealmList<WizContentMediaModel>(WizContentMediaModel.class, linkView, proxyState.getRealm$realm());
            return bannerMediaRealmList;
        }
    }

    public void realmSet$bannerMedia(RealmList<WizContentMediaModel> value) {
        // During construction the value is dropped if defaults are not accepted or if
        // "bannerMedia" is excluded. Otherwise an unmanaged list is prepared below, and control
        // then falls through to the managed path instead of returning, so default lists get the
        // same element checks as regular writes.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("bannerMedia")) {
                return;
            }
            // A managed list is passed on unchanged. In an unmanaged list, null items and
            // already-managed items are kept and every other item is copied into this Realm. For
            // example, [managed A, unmanaged B] becomes [A, copy of B].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<WizContentMediaModel> original = value;
                value = new RealmList<WizContentMediaModel>();
                for (WizContentMediaModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.bannerMediaIndex);
        // The link list is cleared before anything is checked. A null value therefore leaves an
        // empty list, never a null field, and an element that fails a check throws after the
        // earlier elements have already been linked again.
        links.clear();
        if (value == null) {
            return;
        }
        // No de-duplication happens: an object that appears twice in value gets two entries in the
        // link list. Each element must be managed, valid and in this same Realm instance.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    public RealmList<LocalMedia> realmGet$mediaList() {
        // Same live, cached wrapper as realmGet$bannerMedia, built over the mediaList link column
        // for LocalMedia rows.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mediaListRealmList != null) {
            return mediaListRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.mediaListIndex);
            mediaListRealmList = new RealmList<LocalMedia>(LocalMedia.class, linkView, proxyState.getRealm$realm());
            return mediaListRealmList;
        }
    }

    public void realmSet$mediaList(RealmList<LocalMedia> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The exclude name "mediaList" must match the one createOrUpdateUsingJsonObject adds,
            // or a JSON list would be preceded by a needless copy of the construction default.
            if (proxyState.getExcludeFields$realm().contains("mediaList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LocalMedia> original = value;
                value = new RealmList<LocalMedia>();
                for (LocalMedia item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.mediaListIndex);
        // Replaces the whole link list, as realmSet$bannerMedia does. Example: a stored [X, Y] set
        // to [Z] ends as [Z], and set to null it ends empty.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$mapPinIcon() {
        proxyState.getRealm$realm().checkIfValid();
        // mapPinIcon is declared last in FIELD_NAMES and the schema, after the two list fields,
        // and every copy and insert method below writes it last.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mapPinIconIndex);
    }

    public void realmSet$mapPinIcon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mapPinIconIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mapPinIconIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mapPinIconIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mapPinIconIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the expected schema under the class name without the "class_" table prefix. The
        // three flags of addProperty are primary key, indexed and required: only chapterID is
        // primary and indexed, and it is not required, so a null key is allowed. Every int, long
        // and boolean field is required, and every string is nullable.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("WizChapterDetailModel");
        builder.addProperty("islandID", RealmFieldType.STRING, false, false, false);
        // Links and lists are declared with their target class names and carry no required flag.
        // An OBJECT link such as visibility can always be empty.
        builder.addLinkedProperty("visibility", RealmFieldType.OBJECT, "VisibilityModel");
        builder.addProperty("position", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("contentCount", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("listVersionNo", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("versionNo", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("isFree", RealmFieldType.BOOLEAN, false, false, true);
        builder.addProperty("isDeleted", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("isInactive", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("iOSProductID", RealmFieldType.STRING, false, false, false);
        builder.addProperty("androidProductID", RealmFieldType.STRING, false, false, false);
        builder.addProperty("coverPicture", RealmFieldType.STRING, false, false, false);
        builder.addProperty("overview", RealmFieldType.STRING, false, false, false);
        builder.addProperty("chapterName", RealmFieldType.STRING, false, false, false);
        builder.addProperty("isPurchased", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("parentChapterID", RealmFieldType.STRING, false, false, false);
        builder.addProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addProperty("chapterID", RealmFieldType.STRING, true, true, false);
        builder.addProperty("chapterPrice", RealmFieldType.STRING, false, false, false);
        builder.addProperty("selectedContentIcon", RealmFieldType.STRING, false, false, false);
        builder.addProperty("defaultContentIcon", RealmFieldType.STRING, false, false, false);
        builder.addLinkedProperty("bannerMedia", RealmFieldType.LIST, "WizContentMediaModel");
        builder.addLinkedProperty("mediaList", RealmFieldType.LIST, "LocalMedia");
        builder.addProperty("mapPinIcon", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the schema built once at class load. Repeated calls return the same object and
        // never rebuild it.
        return expectedObjectSchemaInfo;
    }

    /**
     * Compares the table stored in the file with the 24 expected fields and throws
     * RealmMigrationNeededException, carrying the file path, at the first mismatch. The checks run
     * in this order: the class table exists, the column count, a name-to-type map, the primary
     * key, then for each field its presence, type and nullability. Link fields also need their
     * target table to exist with a matching schema. On success it returns a new ColumnInfo for the
     * stored table.
     */
    public static WizChapterDetailModelColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_WizChapterDetailModel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'WizChapterDetailModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_WizChapterDetailModel");
        final long columnCount = table.getColumnCount();
        // Exactly 24 columns skips this block. With 23 columns it throws as "less than expected".
        // With 26 columns and allowExtraColumns true there is only a debug log and validation
        // continues; with allowExtraColumns false it throws.
        if (columnCount != 24) {
            if (columnCount < 24) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 24 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 24 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 24 but was " + columnCount);
            }
        }
        // Builds the name-to-type map once, so each field check below is a map lookup instead of a
        // search through the columns.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column indexes are resolved before the field checks, because the primary key and
        // nullability checks below are made against these indexes.
        final WizChapterDetailModelColumnInfo columnInfo = new WizChapterDetailModelColumnInfo(sharedRealm, table);

        // A table without a primary key, or with its key on a column other than the one chapterID
        // resolved to, needs migration. The second message names the column that currently holds
        // the key.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'chapterID' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.chapterIDIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field chapterID");
            }
        }

        if (!columnTypes.containsKey("islandID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'islandID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("islandID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'islandID' in existing Realm file.");
        }
        // For string fields the column must be nullable, to match the not-required flag in the
        // schema. For the int, long and boolean fields below the test is reversed: those columns
        // must not be nullable.
        if (!table.isColumnNullable(columnInfo.islandIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'islandID' is required. Either set @Required to field 'islandID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("visibility")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'visibility' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("visibility") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'VisibilityModel' for field 'visibility'");
        }
        // For the visibility link, class_VisibilityModel must exist, and the table the link column
        // points to must have the same schema as that class table. A link to some other class
        // fails here even if its column type is OBJECT.
        if (!sharedRealm.hasTable("class_VisibilityModel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_VisibilityModel' for field 'visibility'");
        }
        Table table_4 = sharedRealm.getTable("class_VisibilityModel");
        if (!table.getLinkTarget(columnInfo.visibilityIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'visibility': '" + table.getLinkTarget(columnInfo.visibilityIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("position") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'position' in existing Realm file.");
        }
        // A nullable INTEGER column cannot back a primitive int, so it is rejected. The same rule
        // applies to every required numeric and boolean field that follows.
        if (table.isColumnNullable(columnInfo.positionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'position' does support null values in the existing Realm file. Use corresponding boxed type for field 'position' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("contentCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'contentCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contentCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'contentCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.contentCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'contentCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'contentCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("listVersionNo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'listVersionNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("listVersionNo") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'listVersionNo' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.listVersionNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'listVersionNo' does support null values in the existing Realm file. Use corresponding boxed type for field 'listVersionNo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("versionNo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'versionNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("versionNo") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'versionNo' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.versionNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'versionNo' does support null values in the existing Realm file. Use corresponding boxed type for field 'versionNo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isFree")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isFree' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isFree") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isFree' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isFreeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isFree' does support null values in the existing Realm file. Use corresponding boxed type for field 'isFree' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isDeleted")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isDeleted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isDeleted") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'isDeleted' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isDeletedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isDeleted' does support null values in the existing Realm file. Use corresponding boxed type for field 'isDeleted' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isInactive")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isInactive' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isInactive") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'isInactive' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isInactiveIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isInactive' does support null values in the existing Realm file. Use corresponding boxed type for field 'isInactive' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("iOSProductID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'iOSProductID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("iOSProductID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'iOSProductID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.iOSProductIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'iOSProductID' is required. Either set @Required to field 'iOSProductID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("androidProductID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'androidProductID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("androidProductID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'androidProductID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.androidProductIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'androidProductID' is required. Either set @Required to field 'androidProductID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("coverPicture")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'coverPicture' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("coverPicture") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'coverPicture' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.coverPictureIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'coverPicture' is required. Either set @Required to field 'coverPicture' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("overview")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'overview' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("overview") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'overview' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.overviewIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'overview' is required. Either set @Required to field 'overview' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("chapterName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chapterName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("chapterName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'chapterName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.chapterNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'chapterName' is required. Either set @Required to field 'chapterName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isPurchased")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isPurchased' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isPurchased") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'isPurchased' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isPurchasedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isPurchased' does support null values in the existing Realm file. Use corresponding boxed type for field 'isPurchased' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("parentChapterID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'parentChapterID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parentChapterID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'parentChapterID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.parentChapterIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'parentChapterID' is required. Either set @Required to field 'parentChapterID' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("chapterID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chapterID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("chapterID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'chapterID' in existing Realm file.");
        }
        // The key column must be nullable and must carry a search index, matching the flags (true,
        // true, false) given to chapterID in createExpectedObjectSchemaInfo.
        if (!table.isColumnNullable(columnInfo.chapterIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'chapterID' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("chapterID"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'chapterID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("chapterPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chapterPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("chapterPrice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'chapterPrice' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.chapterPriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'chapterPrice' is required. Either set @Required to field 'chapterPrice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("selectedContentIcon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'selectedContentIcon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("selectedContentIcon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'selectedContentIcon' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.selectedContentIconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'selectedContentIcon' is required. Either set @Required to field 'selectedContentIcon' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("defaultContentIcon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'defaultContentIcon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultContentIcon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'defaultContentIcon' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultContentIconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'defaultContentIcon' is required. Either set @Required to field 'defaultContentIcon' or migrate using RealmObjectSchema.setNullable().");
        }
        // List fields follow the link pattern: the column type must be LIST, and its target table
        // must exist with the WizContentMediaModel schema.
        if (!columnTypes.containsKey("bannerMedia")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bannerMedia'");
        }
        if (columnTypes.get("bannerMedia") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'WizContentMediaModel' for field 'bannerMedia'");
        }
        if (!sharedRealm.hasTable("class_WizContentMediaModel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_WizContentMediaModel' for field 'bannerMedia'");
        }
        Table table_21 = sharedRealm.getTable("class_WizContentMediaModel");
        if (!table.getLinkTarget(columnInfo.bannerMediaIndex).hasSameSchema(table_21)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'bannerMedia': '" + table.getLinkTarget(columnInfo.bannerMediaIndex).getName() + "' expected - was '" + table_21.getName() + "'");
        }
        // mediaList is checked the same way against class_LocalMedia.
        if (!columnTypes.containsKey("mediaList")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mediaList'");
        }
        if (columnTypes.get("mediaList") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'LocalMedia' for field 'mediaList'");
        }
        if (!sharedRealm.hasTable("class_LocalMedia")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_LocalMedia' for field 'mediaList'");
        }
        Table table_22 = sharedRealm.getTable("class_LocalMedia");
        if (!table.getLinkTarget(columnInfo.mediaListIndex).hasSameSchema(table_22)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'mediaList': '" + table.getLinkTarget(columnInfo.mediaListIndex).getName() + "' expected - was '" + table_22.getName() + "'");
        }
        if (!columnTypes.containsKey("mapPinIcon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mapPinIcon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mapPinIcon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mapPinIcon' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mapPinIconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mapPinIcon' is required. Either set @Required to field 'mapPinIcon' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check has passed. Callers get index positions that match the
        // stored file, whatever order its columns are in.
        return columnInfo;
    }

    public static String getTableName() {
        // Table name is the class name with the "class_" prefix. It is the same string
        // validateTable looks up.
        return "class_WizChapterDetailModel";
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list. Callers cannot add or remove names through it.
        return FIELD_NAMES;
    }

    /**
     * Creates, or with update finds and overwrites, a managed row from a JSONObject. Only keys
     * present in the JSON change columns. Linked objects and list items are built through their
     * own proxies' createOrUpdateUsingJsonObject with the same update flag, so they are already
     * managed before they are linked.
     */
    @SuppressWarnings("cast")
    public static WizChapterDetailModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity 3 matches the three link fields (visibility, bannerMedia, mediaList) that can
        // end up excluded below.
        final List<String> excludeFields = new ArrayList<String>(3);
        WizChapterDetailModel obj = null;
        // With update the row is looked up by chapterID. A JSON null searches for the row whose
        // key is null, and a JSON string searches for that exact string.
        if (update) {
            Table table = realm.getTable(WizChapterDetailModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("chapterID")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("chapterID"));
            }
            // When a row is found, the proxy is bound to it with acceptDefaultValue false and no
            // exclusions, so construction defaults never overwrite stored data. The finally block
            // clears the thread's context even if construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(WizChapterDetailModel.class), false, Collections.<String>emptyList());
                    obj = new io.realm.WizChapterDetailModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched. In both cases a new row is created.
        if (obj == null) {
            // Link fields present in the JSON are excluded from construction defaults, because
            // they are set from the JSON below.
            if (json.has("visibility")) {
                excludeFields.add("visibility");
            }
            if (json.has("bannerMedia")) {
                excludeFields.add("bannerMedia");
            }
            if (json.has("mediaList")) {
                excludeFields.add("mediaList");
            }
            // The key is required only when creating a row: an explicit null key is allowed, and a
            // missing key throws IllegalArgumentException. When update found a row, this check is
            // skipped.
            if (json.has("chapterID")) {
                if (json.isNull("chapterID")) {
                    obj = (io.realm.WizChapterDetailModelRealmProxy) realm.createObjectInternal(WizChapterDetailModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.WizChapterDetailModelRealmProxy) realm.createObjectInternal(WizChapterDetailModel.class, json.getString("chapterID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'chapterID'.");
            }
        }

        // From here on, a key missing from the JSON leaves its column untouched: the stored value
        // after an update, or the construction default on a new row. A JSON null clears nullable
        // fields.
        if (json.has("islandID")) {
            if (json.isNull("islandID")) {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$islandID(null);
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$islandID((String) json.getString("islandID"));
            }
        }
        if (json.has("visibility")) {
            if (json.isNull("visibility")) {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$visibility(null);
            } else {
                // The nested object is created or updated through VisibilityModelRealmProxy first,
                // because the managed setter rejects unmanaged values.
                VisibilityModel visibilityObj = io.realm.VisibilityModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("visibility"), update);
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$visibility(visibilityObj);
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                // A null for a required number throws IllegalArgumentException. The row already
                // exists by then and earlier fields are already written, so those changes remain
                // in the caller's open write.
                throw new IllegalArgumentException("Trying to set non-nullable field 'position' to null.");
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$position((int) json.getInt("position"));
            }
        }
        if (json.has("contentCount")) {
            if (json.isNull("contentCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contentCount' to null.");
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$contentCount((int) json.getInt("contentCount"));
            }
        }
        if (json.has("listVersionNo")) {
            if (json.isNull("listVersionNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'listVersionNo' to null.");
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$listVersionNo((long) json.getLong("listVersionNo"));
            }
        }
        if (json.has("versionNo")) {
            if (json.isNull("versionNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'versionNo' to null.");
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$versionNo((long) json.getLong("versionNo"));
            }
        }
        if (json.has("isFree")) {
            if (json.isNull("isFree")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFree' to null.");
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$isFree((boolean) json.getBoolean("isFree"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$isDeleted((int) json.getInt("isDeleted"));
            }
        }
        if (json.has("isInactive")) {
            if (json.isNull("isInactive")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isInactive' to null.");
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$isInactive((int) json.getInt("isInactive"));
            }
        }
        if (json.has("iOSProductID")) {
            if (json.isNull("iOSProductID")) {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$iOSProductID(null);
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$iOSProductID((String) json.getString("iOSProductID"));
            }
        }
        if (json.has("androidProductID")) {
            if (json.isNull("androidProductID")) {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$androidProductID(null);
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$androidProductID((String) json.getString("androidProductID"));
            }
        }
        if (json.has("coverPicture")) {
            if (json.isNull("coverPicture")) {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$coverPicture(null);
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$coverPicture((String) json.getString("coverPicture"));
            }
        }
        if (json.has("overview")) {
            if (json.isNull("overview")) {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$overview(null);
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$overview((String) json.getString("overview"));
            }
        }
        if (json.has("chapterName")) {
            if (json.isNull("chapterName")) {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$chapterName(null);
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$chapterName((String) json.getString("chapterName"));
            }
        }
        if (json.has("isPurchased")) {
            if (json.isNull("isPurchased")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPurchased' to null.");
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$isPurchased((int) json.getInt("isPurchased"));
            }
        }
        if (json.has("parentChapterID")) {
            if (json.isNull("parentChapterID")) {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$parentChapterID(null);
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$parentChapterID((String) json.getString("parentChapterID"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("chapterPrice")) {
            if (json.isNull("chapterPrice")) {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$chapterPrice(null);
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$chapterPrice((String) json.getString("chapterPrice"));
            }
        }
        if (json.has("selectedContentIcon")) {
            if (json.isNull("selectedContentIcon")) {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$selectedContentIcon(null);
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$selectedContentIcon((String) json.getString("selectedContentIcon"));
            }
        }
        if (json.has("defaultContentIcon")) {
            if (json.isNull("defaultContentIcon")) {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$defaultContentIcon(null);
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$defaultContentIcon((String) json.getString("defaultContentIcon"));
            }
        }
        if (json.has("bannerMedia")) {
            if (json.isNull("bannerMedia")) {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$bannerMedia(null);
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmGet$bannerMedia().clear();
                // The existing list was cleared just above, so the JSON array replaces it
                // completely. A two-element array gives a list of exactly those two items, in
                // array order. A JSON null leaves an empty list.
                JSONArray array = json.getJSONArray("bannerMedia");
                for (int i = 0; i < array.length(); i++) {
                    WizContentMediaModel item = WizContentMediaModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmGet$bannerMedia().add(item);
                }
            }
        }
        if (json.has("mediaList")) {
            if (json.isNull("mediaList")) {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$mediaList(null);
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmGet$mediaList().clear();
                // mediaList items are rebuilt from the array the same way, each through
                // LocalMediaRealmProxy with the same update flag.
                JSONArray array = json.getJSONArray("mediaList");
                for (int i = 0; i < array.length(); i++) {
                    LocalMedia item = LocalMediaRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmGet$mediaList().add(item);
                }
            }
        }
        if (json.has("mapPinIcon")) {
            if (json.isNull("mapPinIcon")) {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$mapPinIcon(null);
            } else {
                ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$mapPinIcon((String) json.getString("mapPinIcon"));
            }
        }
        // Returns a managed proxy of this class, either bound to the found row or freshly created.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static WizChapterDetailModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        final WizChapterDetailModel obj = new WizChapterDetailModel();
        reader.beginObject();
        // Each pass reads one name, and each branch must consume exactly one value. That is why
        // the NULL branches call skipValue and unknown names are skipped at the end. A branch that
        // consumed nothing would make the next nextName call fail.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("islandID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$islandID(null);
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$islandID((String) reader.nextString());
                }
            } else if (name.equals("visibility")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$visibility(null);
                } else {
                    // The nested object is read from the same reader position by
                    // VisibilityModelRealmProxy, which must consume the whole object so that the
                    // loop here resumes at the next name.
                    VisibilityModel visibilityObj = VisibilityModelRealmProxy.createUsingJsonStream(realm, reader);
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$visibility(visibilityObj);
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A null for a required number is skipped and then rejected with
                    // IllegalArgumentException. The reader is left inside the object, and this
                    // object has not been copied into the Realm yet.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'position' to null.");
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$position((int) reader.nextInt());
                }
            } else if (name.equals("contentCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'contentCount' to null.");
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$contentCount((int) reader.nextInt());
                }
            } else if (name.equals("listVersionNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'listVersionNo' to null.");
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$listVersionNo((long) reader.nextLong());
                }
            } else if (name.equals("versionNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'versionNo' to null.");
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$versionNo((long) reader.nextLong());
                }
            } else if (name.equals("isFree")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFree' to null.");
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$isFree((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$isDeleted((int) reader.nextInt());
                }
            } else if (name.equals("isInactive")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isInactive' to null.");
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$isInactive((int) reader.nextInt());
                }
            } else if (name.equals("iOSProductID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$iOSProductID(null);
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$iOSProductID((String) reader.nextString());
                }
            } else if (name.equals("androidProductID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$androidProductID(null);
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$androidProductID((String) reader.nextString());
                }
            } else if (name.equals("coverPicture")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$coverPicture(null);
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$coverPicture((String) reader.nextString());
                }
            } else if (name.equals("overview")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$overview(null);
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$overview((String) reader.nextString());
                }
            } else if (name.equals("chapterName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$chapterName(null);
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$chapterName((String) reader.nextString());
                }
            } else if (name.equals("isPurchased")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPurchased' to null.");
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$isPurchased((int) reader.nextInt());
                }
            } else if (name.equals("parentChapterID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$parentChapterID(null);
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$parentChapterID((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$type(null);
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("chapterID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$chapterID(null);
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$chapterID((String) reader.nextString());
                }
                // The flag is set even for an explicit null, so {"chapterID": null} passes the key
                // check below and is copied with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("chapterPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$chapterPrice(null);
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$chapterPrice((String) reader.nextString());
                }
            } else if (name.equals("selectedContentIcon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$selectedContentIcon(null);
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$selectedContentIcon((String) reader.nextString());
                }
            } else if (name.equals("defaultContentIcon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$defaultContentIcon(null);
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$defaultContentIcon((String) reader.nextString());
                }
            } else if (name.equals("bannerMedia")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$bannerMedia(null);
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$bannerMedia(new RealmList<WizContentMediaModel>());
                    // A new unmanaged list was set just above. beginArray and endArray balance the
                    // array tokens, and each item is read by the element proxy and appended.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        WizContentMediaModel item = WizContentMediaModelRealmProxy.createUsingJsonStream(realm, reader);
                        ((WizChapterDetailModelRealmProxyInterface) obj).realmGet$bannerMedia().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mediaList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$mediaList(null);
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$mediaList(new RealmList<LocalMedia>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LocalMedia item = LocalMediaRealmProxy.createUsingJsonStream(realm, reader);
                        ((WizChapterDetailModelRealmProxyInterface) obj).realmGet$mediaList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mapPinIcon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$mapPinIcon(null);
                } else {
                    ((WizChapterDetailModelRealmProxyInterface) obj).realmSet$mapPinIcon((String) reader.nextString());
                }
            } else {
                // Unknown field names are skipped, value and all, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key is checked only after the whole object has been read. Without it,
        // IllegalArgumentException is thrown before this object is copied into the Realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'chapterID'.");
        }
        // copyToRealm performs the write and returns the managed copy. The unmanaged obj is not
        // kept.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for copying a model object into this Realm, creating a new row or, with update,
     * overwriting the row with the same chapterID. Already-managed objects of the same file are
     * returned as they are, and the cache ties each source object to one result across the
     * recursive calls.
     */
    public static WizChapterDetailModel copyOrUpdate(Realm realm, WizChapterDetailModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object of a Realm on another thread is rejected, because its row cannot be
        // read from this thread.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The comparison is by file path, not by instance, so an object managed by another
        // instance of the same file on this thread is returned unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Objects reached again during the same copy, for example through two links, return the
        // result recorded the first time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WizChapterDetailModel) cachedRealmObject;
        }

        WizChapterDetailModel realmObject = null;
        boolean canUpdate = update;
        // With update the source's chapterID is searched. A null key searches for a row whose key
        // is null.
        if (canUpdate) {
            Table table = realm.getTable(WizChapterDetailModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            String value = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$chapterID();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The found row is wrapped with defaults disabled and recorded in the cache
                    // before update runs, so links that lead back to this object reuse this proxy
                    // and do not recurse.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(WizChapterDetailModel.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.WizChapterDetailModelRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No matching row: the object is copied as a new row even though an update was
                // requested.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's chapterID, with acceptDefaultValue false so
     * construction defaults are ignored, and writes every other field from the source.
     */
    public static WizChapterDetailModel copy(Realm realm, WizChapterDetailModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WizChapterDetailModel) cachedRealmObject;
        }
        WizChapterDetailModel realmObject = realm.createObjectInternal(WizChapterDetailModel.class, ((WizChapterDetailModelRealmProxyInterface) newObject).realmGet$chapterID(), false, Collections.<String>emptyList());
        // Recorded in the cache before the links are copied, so a cycle leading back to newObject
        // resolves to this row and does not recurse forever.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        WizChapterDetailModelRealmProxyInterface realmObjectSource = (WizChapterDetailModelRealmProxyInterface) newObject;
        WizChapterDetailModelRealmProxyInterface realmObjectCopy = (WizChapterDetailModelRealmProxyInterface) realmObject;
        // Fields are copied one by one. chapterID is absent from this list, because the key was
        // given to createObjectInternal and its managed setter throws.
        realmObjectCopy.realmSet$islandID(realmObjectSource.realmGet$islandID());
        VisibilityModel visibilityObj = realmObjectSource.realmGet$visibility();
        if (visibilityObj == null) {
            realmObjectCopy.realmSet$visibility(null);
        } else {
            // A linked object already copied in this pass is reused. Otherwise it is copied or
            // updated with the same update flag.
            VisibilityModel cachevisibility = (VisibilityModel) cache.get(visibilityObj);
            if (cachevisibility != null) {
                realmObjectCopy.realmSet$visibility(cachevisibility);
            } else {
                realmObjectCopy.realmSet$visibility(io.realm.VisibilityModelRealmProxy.copyOrUpdate(realm, visibilityObj, update, cache));
            }
        }
        realmObjectCopy.realmSet$position(realmObjectSource.realmGet$position());
        realmObjectCopy.realmSet$contentCount(realmObjectSource.realmGet$contentCount());
        realmObjectCopy.realmSet$listVersionNo(realmObjectSource.realmGet$listVersionNo());
        realmObjectCopy.realmSet$versionNo(realmObjectSource.realmGet$versionNo());
        realmObjectCopy.realmSet$isFree(realmObjectSource.realmGet$isFree());
        realmObjectCopy.realmSet$isDeleted(realmObjectSource.realmGet$isDeleted());
        realmObjectCopy.realmSet$isInactive(realmObjectSource.realmGet$isInactive());
        realmObjectCopy.realmSet$iOSProductID(realmObjectSource.realmGet$iOSProductID());
        realmObjectCopy.realmSet$androidProductID(realmObjectSource.realmGet$androidProductID());
        realmObjectCopy.realmSet$coverPicture(realmObjectSource.realmGet$coverPicture());
        realmObjectCopy.realmSet$overview(realmObjectSource.realmGet$overview());
        realmObjectCopy.realmSet$chapterName(realmObjectSource.realmGet$chapterName());
        realmObjectCopy.realmSet$isPurchased(realmObjectSource.realmGet$isPurchased());
        realmObjectCopy.realmSet$parentChapterID(realmObjectSource.realmGet$parentChapterID());
        realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectCopy.realmSet$chapterPrice(realmObjectSource.realmGet$chapterPrice());
        realmObjectCopy.realmSet$selectedContentIcon(realmObjectSource.realmGet$selectedContentIcon());
        realmObjectCopy.realmSet$defaultContentIcon(realmObjectSource.realmGet$defaultContentIcon());
        RealmList<WizContentMediaModel> bannerMediaList = realmObjectSource.realmGet$bannerMedia();
        // The new row's lists start empty, so items are only appended here. A null source list
        // leaves the list empty. Each item is reused from the cache or copied with the same update
        // flag.
        if (bannerMediaList != null) {
            RealmList<WizContentMediaModel> bannerMediaRealmList = realmObjectCopy.realmGet$bannerMedia();
            for (int i = 0; i < bannerMediaList.size(); i++) {
                WizContentMediaModel bannerMediaItem = bannerMediaList.get(i);
                WizContentMediaModel cachebannerMedia = (WizContentMediaModel) cache.get(bannerMediaItem);
                if (cachebannerMedia != null) {
                    bannerMediaRealmList.add(cachebannerMedia);
                } else {
                    bannerMediaRealmList.add(WizContentMediaModelRealmProxy.copyOrUpdate(realm, bannerMediaItem, update, cache));
                }
            }
        }
        RealmList<LocalMedia> mediaListList = realmObjectSource.realmGet$mediaList();
        if (mediaListList != null) {
            RealmList<LocalMedia> mediaListRealmList = realmObjectCopy.realmGet$mediaList();
            for (int i = 0; i < mediaListList.size(); i++) {
                LocalMedia mediaListItem = mediaListList.get(i);
                LocalMedia cachemediaList = (LocalMedia) cache.get(mediaListItem);
                if (cachemediaList != null) {
                    mediaListRealmList.add(cachemediaList);
                } else {
                    mediaListRealmList.add(LocalMediaRealmProxy.copyOrUpdate(realm, mediaListItem, update, cache));
                }
            }
        }
        // Written last, matching the field order used everywhere else in this class.
        realmObjectCopy.realmSet$mapPinIcon(realmObjectSource.realmGet$mapPinIcon());
        return realmObject;
    }

    /**
     * Writes one object as a new row through native Table calls, without building proxies, and
     * returns its row index. Linked objects are inserted recursively, and the cache maps each
     * object to its row index so shared objects are written once.
     */
    public static long insert(Realm realm, WizChapterDetailModel object, Map<RealmModel, Long> cache) {
        // Already stored in this file: the existing row index is returned and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(WizChapterDetailModel.class);
        long tableNativePtr = table.getNativePtr();
        WizChapterDetailModelColumnInfo columnInfo = (WizChapterDetailModelColumnInfo) realm.schema.getColumnInfo(WizChapterDetailModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$chapterID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A key that already exists throws through throwDuplicatePrimaryKeyException. Inserting
        // two objects whose chapterID is "a" fails on the second.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are written, so a cycle back to this object finds its row
        // index.
        cache.put(object, rowIndex);
        String realmGet$islandID = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$islandID();
        // Null strings are skipped, because the nullable columns of a freshly created row already
        // hold null.
        if (realmGet$islandID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.islandIDIndex, rowIndex, realmGet$islandID, false);
        }
        VisibilityModel visibilityObj = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$visibility();
        if (visibilityObj != null) {
            // A linked object already inserted is linked by its cached index. Otherwise it is
            // inserted first, and that call records it in the cache.
            Long cachevisibility = cache.get(visibilityObj);
            if (cachevisibility == null) {
                cachevisibility = io.realm.VisibilityModelRealmProxy.insert(realm, visibilityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.visibilityIndex, rowIndex, cachevisibility, false);
        }
        // Required numeric and boolean fields are always written, with no null branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$position(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.contentCountIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$contentCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.listVersionNoIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$listVersionNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.versionNoIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$versionNo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFreeIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$isFree(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isInactiveIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$isInactive(), false);
        String realmGet$iOSProductID = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$iOSProductID();
        if (realmGet$iOSProductID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iOSProductIDIndex, rowIndex, realmGet$iOSProductID, false);
        }
        String realmGet$androidProductID = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$androidProductID();
        if (realmGet$androidProductID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidProductIDIndex, rowIndex, realmGet$androidProductID, false);
        }
        String realmGet$coverPicture = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$coverPicture();
        if (realmGet$coverPicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverPictureIndex, rowIndex, realmGet$coverPicture, false);
        }
        String realmGet$overview = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$overview();
        if (realmGet$overview != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.overviewIndex, rowIndex, realmGet$overview, false);
        }
        String realmGet$chapterName = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$chapterName();
        if (realmGet$chapterName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chapterNameIndex, rowIndex, realmGet$chapterName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isPurchasedIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$isPurchased(), false);
        String realmGet$parentChapterID = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$parentChapterID();
        if (realmGet$parentChapterID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentChapterIDIndex, rowIndex, realmGet$parentChapterID, false);
        }
        String realmGet$type = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$chapterPrice = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$chapterPrice();
        if (realmGet$chapterPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chapterPriceIndex, rowIndex, realmGet$chapterPrice, false);
        }
        String realmGet$selectedContentIcon = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$selectedContentIcon();
        if (realmGet$selectedContentIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectedContentIconIndex, rowIndex, realmGet$selectedContentIcon, false);
        }
        String realmGet$defaultContentIcon = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$defaultContentIcon();
        if (realmGet$defaultContentIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultContentIconIndex, rowIndex, realmGet$defaultContentIcon, false);
        }
        RealmList<WizContentMediaModel> bannerMediaList = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$bannerMedia();
        if (bannerMediaList != null) {
            // List items are appended to the row's native link view. Cached items are linked again
            // without being inserted again, so an item shared by two chapters is stored once.
            long bannerMediaNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.bannerMediaIndex, rowIndex);
            for (WizContentMediaModel bannerMediaItem : bannerMediaList) {
                Long cacheItemIndexbannerMedia = cache.get(bannerMediaItem);
                if (cacheItemIndexbannerMedia == null) {
                    cacheItemIndexbannerMedia = WizContentMediaModelRealmProxy.insert(realm, bannerMediaItem, cache);
                }
                LinkView.nativeAdd(bannerMediaNativeLinkViewPtr, cacheItemIndexbannerMedia);
            }
        }
        RealmList<LocalMedia> mediaListList = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$mediaList();
        if (mediaListList != null) {
            long mediaListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mediaListIndex, rowIndex);
            for (LocalMedia mediaListItem : mediaListList) {
                Long cacheItemIndexmediaList = cache.get(mediaListItem);
                if (cacheItemIndexmediaList == null) {
                    cacheItemIndexmediaList = LocalMediaRealmProxy.insert(realm, mediaListItem, cache);
                }
                LinkView.nativeAdd(mediaListNativeLinkViewPtr, cacheItemIndexmediaList);
            }
        }
        String realmGet$mapPinIcon = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$mapPinIcon();
        if (realmGet$mapPinIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mapPinIconIndex, rowIndex, realmGet$mapPinIcon, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: table, column info and key column are looked up once and reused for
     * every object. Each object is handled like the single insert, including the duplicate-key
     * exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(WizChapterDetailModel.class);
        long tableNativePtr = table.getNativePtr();
        WizChapterDetailModelColumnInfo columnInfo = (WizChapterDetailModelColumnInfo) realm.schema.getColumnInfo(WizChapterDetailModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        WizChapterDetailModel object = null;
        while (objects.hasNext()) {
            object = (WizChapterDetailModel) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or that an earlier link already wrote, is stored once and does not trigger
            // the duplicate-key check.
            if(!cache.containsKey(object)) {
                // An object already stored in this file only has its existing row index recorded.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    String primaryKeyValue = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$chapterID();
                    long rowIndex = Table.NO_MATCH;
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                    } else {
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$islandID = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$islandID();
                    if (realmGet$islandID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.islandIDIndex, rowIndex, realmGet$islandID, false);
                    }
                    VisibilityModel visibilityObj = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$visibility();
                    if (visibilityObj != null) {
                        Long cachevisibility = cache.get(visibilityObj);
                        if (cachevisibility == null) {
                            cachevisibility = io.realm.VisibilityModelRealmProxy.insert(realm, visibilityObj, cache);
                        }
                        // The link is set through the Table wrapper with a false default flag,
                        // taking the same column, row and target-row arguments as the native call
                        // in the single insert.
                        table.setLink(columnInfo.visibilityIndex, rowIndex, cachevisibility, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$position(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.contentCountIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$contentCount(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.listVersionNoIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$listVersionNo(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.versionNoIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$versionNo(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFreeIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$isFree(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$isDeleted(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isInactiveIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$isInactive(), false);
                    String realmGet$iOSProductID = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$iOSProductID();
                    if (realmGet$iOSProductID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.iOSProductIDIndex, rowIndex, realmGet$iOSProductID, false);
                    }
                    String realmGet$androidProductID = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$androidProductID();
                    if (realmGet$androidProductID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.androidProductIDIndex, rowIndex, realmGet$androidProductID, false);
                    }
                    String realmGet$coverPicture = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$coverPicture();
                    if (realmGet$coverPicture != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.coverPictureIndex, rowIndex, realmGet$coverPicture, false);
                    }
                    String realmGet$overview = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$overview();
                    if (realmGet$overview != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.overviewIndex, rowIndex, realmGet$overview, false);
                    }
                    String realmGet$chapterName = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$chapterName();
                    if (realmGet$chapterName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.chapterNameIndex, rowIndex, realmGet$chapterName, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.isPurchasedIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$isPurchased(), false);
                    String realmGet$parentChapterID = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$parentChapterID();
                    if (realmGet$parentChapterID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.parentChapterIDIndex, rowIndex, realmGet$parentChapterID, false);
                    }
                    String realmGet$type = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$type();
                    if (realmGet$type != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                    }
                    String realmGet$chapterPrice = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$chapterPrice();
                    if (realmGet$chapterPrice != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.chapterPriceIndex, rowIndex, realmGet$chapterPrice, false);
                    }
                    String realmGet$selectedContentIcon = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$selectedContentIcon();
                    if (realmGet$selectedContentIcon != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.selectedContentIconIndex, rowIndex, realmGet$selectedContentIcon, false);
                    }
                    String realmGet$defaultContentIcon = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$defaultContentIcon();
                    if (realmGet$defaultContentIcon != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.defaultContentIconIndex, rowIndex, realmGet$defaultContentIcon, false);
                    }
                    RealmList<WizContentMediaModel> bannerMediaList = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$bannerMedia();
                    if (bannerMediaList != null) {
                        long bannerMediaNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.bannerMediaIndex, rowIndex);
                        for (WizContentMediaModel bannerMediaItem : bannerMediaList) {
                            Long cacheItemIndexbannerMedia = cache.get(bannerMediaItem);
                            if (cacheItemIndexbannerMedia == null) {
                                cacheItemIndexbannerMedia = WizContentMediaModelRealmProxy.insert(realm, bannerMediaItem, cache);
                            }
                            LinkView.nativeAdd(bannerMediaNativeLinkViewPtr, cacheItemIndexbannerMedia);
                        }
                    }
                    RealmList<LocalMedia> mediaListList = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$mediaList();
                    if (mediaListList != null) {
                        long mediaListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mediaListIndex, rowIndex);
                        for (LocalMedia mediaListItem : mediaListList) {
                            Long cacheItemIndexmediaList = cache.get(mediaListItem);
                            if (cacheItemIndexmediaList == null) {
                                cacheItemIndexmediaList = LocalMediaRealmProxy.insert(realm, mediaListItem, cache);
                            }
                            LinkView.nativeAdd(mediaListNativeLinkViewPtr, cacheItemIndexmediaList);
                        }
                    }
                    String realmGet$mapPinIcon = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$mapPinIcon();
                    if (realmGet$mapPinIcon != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.mapPinIconIndex, rowIndex, realmGet$mapPinIcon, false);
                    }
                }
            }
        }
    }

    /**
     * Upsert through native calls: it finds the row by chapterID or creates it, and writes every
     * column, nulls included, so no value from an earlier version of the row survives. Unlike
     * insert, an existing key is not an error.
     */
    public static long insertOrUpdate(Realm realm, WizChapterDetailModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(WizChapterDetailModel.class);
        long tableNativePtr = table.getNativePtr();
        WizChapterDetailModelColumnInfo columnInfo = (WizChapterDetailModelColumnInfo) realm.schema.getColumnInfo(WizChapterDetailModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$chapterID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A row is created only when the key is not found. An existing row is overwritten in
        // place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$islandID = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$islandID();
        if (realmGet$islandID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.islandIDIndex, rowIndex, realmGet$islandID, false);
        } else {
            // Nulls are written explicitly here, unlike in insert, because an existing row may
            // still hold an old value. A stored overview "x" becomes null when the object's
            // overview is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.islandIDIndex, rowIndex, false);
        }
        VisibilityModel visibilityObj = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$visibility();
        if (visibilityObj != null) {
            Long cachevisibility = cache.get(visibilityObj);
            if (cachevisibility == null) {
                cachevisibility = io.realm.VisibilityModelRealmProxy.insertOrUpdate(realm, visibilityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.visibilityIndex, rowIndex, cachevisibility, false);
        } else {
            // A null visibility clears an existing link instead of leaving it in place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.visibilityIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$position(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.contentCountIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$contentCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.listVersionNoIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$listVersionNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.versionNoIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$versionNo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFreeIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$isFree(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isInactiveIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$isInactive(), false);
        String realmGet$iOSProductID = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$iOSProductID();
        if (realmGet$iOSProductID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iOSProductIDIndex, rowIndex, realmGet$iOSProductID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iOSProductIDIndex, rowIndex, false);
        }
        String realmGet$androidProductID = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$androidProductID();
        if (realmGet$androidProductID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidProductIDIndex, rowIndex, realmGet$androidProductID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.androidProductIDIndex, rowIndex, false);
        }
        String realmGet$coverPicture = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$coverPicture();
        if (realmGet$coverPicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverPictureIndex, rowIndex, realmGet$coverPicture, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coverPictureIndex, rowIndex, false);
        }
        String realmGet$overview = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$overview();
        if (realmGet$overview != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.overviewIndex, rowIndex, realmGet$overview, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.overviewIndex, rowIndex, false);
        }
        String realmGet$chapterName = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$chapterName();
        if (realmGet$chapterName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chapterNameIndex, rowIndex, realmGet$chapterName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chapterNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isPurchasedIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$isPurchased(), false);
        String realmGet$parentChapterID = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$parentChapterID();
        if (realmGet$parentChapterID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentChapterIDIndex, rowIndex, realmGet$parentChapterID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentChapterIDIndex, rowIndex, false);
        }
        String realmGet$type = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$chapterPrice = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$chapterPrice();
        if (realmGet$chapterPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chapterPriceIndex, rowIndex, realmGet$chapterPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chapterPriceIndex, rowIndex, false);
        }
        String realmGet$selectedContentIcon = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$selectedContentIcon();
        if (realmGet$selectedContentIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectedContentIconIndex, rowIndex, realmGet$selectedContentIcon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.selectedContentIconIndex, rowIndex, false);
        }
        String realmGet$defaultContentIcon = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$defaultContentIcon();
        if (realmGet$defaultContentIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultContentIconIndex, rowIndex, realmGet$defaultContentIcon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.defaultContentIconIndex, rowIndex, false);
        }
        long bannerMediaNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.bannerMediaIndex, rowIndex);
        // The list is cleared before it is refilled. A stored [X, Y] with an object list of [Z]
        // ends as [Z], and a null object list leaves the list empty.
        LinkView.nativeClear(bannerMediaNativeLinkViewPtr);
        RealmList<WizContentMediaModel> bannerMediaList = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$bannerMedia();
        if (bannerMediaList != null) {
            for (WizContentMediaModel bannerMediaItem : bannerMediaList) {
                Long cacheItemIndexbannerMedia = cache.get(bannerMediaItem);
                if (cacheItemIndexbannerMedia == null) {
                    cacheItemIndexbannerMedia = WizContentMediaModelRealmProxy.insertOrUpdate(realm, bannerMediaItem, cache);
                }
                LinkView.nativeAdd(bannerMediaNativeLinkViewPtr, cacheItemIndexbannerMedia);
            }
        }
        // mediaList is reset the same way, with each item upserted through
        // LocalMediaRealmProxy.insertOrUpdate unless it is already cached.
        long mediaListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mediaListIndex, rowIndex);
        LinkView.nativeClear(mediaListNativeLinkViewPtr);
        RealmList<LocalMedia> mediaListList = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$mediaList();
        if (mediaListList != null) {
            for (LocalMedia mediaListItem : mediaListList) {
                Long cacheItemIndexmediaList = cache.get(mediaListItem);
                if (cacheItemIndexmediaList == null) {
                    cacheItemIndexmediaList = LocalMediaRealmProxy.insertOrUpdate(realm, mediaListItem, cache);
                }
                LinkView.nativeAdd(mediaListNativeLinkViewPtr, cacheItemIndexmediaList);
            }
        }
        String realmGet$mapPinIcon = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$mapPinIcon();
        if (realmGet$mapPinIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mapPinIconIndex, rowIndex, realmGet$mapPinIcon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mapPinIconIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch upsert. It shares the single-object logic, with the per-table lookups hoisted out of
     * the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(WizChapterDetailModel.class);
        long tableNativePtr = table.getNativePtr();
        WizChapterDetailModelColumnInfo columnInfo = (WizChapterDetailModelColumnInfo) realm.schema.getColumnInfo(WizChapterDetailModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        WizChapterDetailModel object = null;
        while (objects.hasNext()) {
            object = (WizChapterDetailModel) objects.next();
            // Objects already in the cache are skipped. An object that appears twice in the
            // iterator is written once, with the values it had when it was first reached.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    String primaryKeyValue = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$chapterID();
                    long rowIndex = Table.NO_MATCH;
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    // A missing key creates the row. An existing key is updated, with no duplicate
                    // error.
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$islandID = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$islandID();
                    if (realmGet$islandID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.islandIDIndex, rowIndex, realmGet$islandID, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.islandIDIndex, rowIndex, false);
                    }
                    VisibilityModel visibilityObj = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$visibility();
                    if (visibilityObj != null) {
                        Long cachevisibility = cache.get(visibilityObj);
                        if (cachevisibility == null) {
                            cachevisibility = io.realm.VisibilityModelRealmProxy.insertOrUpdate(realm, visibilityObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.visibilityIndex, rowIndex, cachevisibility, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.visibilityIndex, rowIndex);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$position(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.contentCountIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$contentCount(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.listVersionNoIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$listVersionNo(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.versionNoIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$versionNo(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFreeIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$isFree(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$isDeleted(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isInactiveIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$isInactive(), false);
                    String realmGet$iOSProductID = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$iOSProductID();
                    if (realmGet$iOSProductID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.iOSProductIDIndex, rowIndex, realmGet$iOSProductID, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.iOSProductIDIndex, rowIndex, false);
                    }
                    String realmGet$androidProductID = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$androidProductID();
                    if (realmGet$androidProductID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.androidProductIDIndex, rowIndex, realmGet$androidProductID, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.androidProductIDIndex, rowIndex, false);
                    }
                    String realmGet$coverPicture = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$coverPicture();
                    if (realmGet$coverPicture != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.coverPictureIndex, rowIndex, realmGet$coverPicture, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.coverPictureIndex, rowIndex, false);
                    }
                    String realmGet$overview = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$overview();
                    if (realmGet$overview != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.overviewIndex, rowIndex, realmGet$overview, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.overviewIndex, rowIndex, false);
                    }
                    String realmGet$chapterName = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$chapterName();
                    if (realmGet$chapterName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.chapterNameIndex, rowIndex, realmGet$chapterName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.chapterNameIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.isPurchasedIndex, rowIndex, ((WizChapterDetailModelRealmProxyInterface) object).realmGet$isPurchased(), false);
                    String realmGet$parentChapterID = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$parentChapterID();
                    if (realmGet$parentChapterID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.parentChapterIDIndex, rowIndex, realmGet$parentChapterID, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.parentChapterIDIndex, rowIndex, false);
                    }
                    String realmGet$type = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$type();
                    if (realmGet$type != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                    }
                    String realmGet$chapterPrice = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$chapterPrice();
                    if (realmGet$chapterPrice != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.chapterPriceIndex, rowIndex, realmGet$chapterPrice, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.chapterPriceIndex, rowIndex, false);
                    }
                    String realmGet$selectedContentIcon = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$selectedContentIcon();
                    if (realmGet$selectedContentIcon != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.selectedContentIconIndex, rowIndex, realmGet$selectedContentIcon, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.selectedContentIconIndex, rowIndex, false);
                    }
                    String realmGet$defaultContentIcon = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$defaultContentIcon();
                    if (realmGet$defaultContentIcon != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.defaultContentIconIndex, rowIndex, realmGet$defaultContentIcon, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.defaultContentIconIndex, rowIndex, false);
                    }
                    long bannerMediaNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.bannerMediaIndex, rowIndex);
                    // The link list is cleared and then refilled for every object processed, just
                    // as in the single upsert.
                    LinkView.nativeClear(bannerMediaNativeLinkViewPtr);
                    RealmList<WizContentMediaModel> bannerMediaList = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$bannerMedia();
                    if (bannerMediaList != null) {
                        for (WizContentMediaModel bannerMediaItem : bannerMediaList) {
                            Long cacheItemIndexbannerMedia = cache.get(bannerMediaItem);
                            if (cacheItemIndexbannerMedia == null) {
                                cacheItemIndexbannerMedia = WizContentMediaModelRealmProxy.insertOrUpdate(realm, bannerMediaItem, cache);
                            }
                            LinkView.nativeAdd(bannerMediaNativeLinkViewPtr, cacheItemIndexbannerMedia);
                        }
                    }
                    long mediaListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mediaListIndex, rowIndex);
                    LinkView.nativeClear(mediaListNativeLinkViewPtr);
                    RealmList<LocalMedia> mediaListList = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$mediaList();
                    if (mediaListList != null) {
                        for (LocalMedia mediaListItem : mediaListList) {
                            Long cacheItemIndexmediaList = cache.get(mediaListItem);
                            if (cacheItemIndexmediaList == null) {
                                cacheItemIndexmediaList = LocalMediaRealmProxy.insertOrUpdate(realm, mediaListItem, cache);
                            }
                            LinkView.nativeAdd(mediaListNativeLinkViewPtr, cacheItemIndexmediaList);
                        }
                    }
                    String realmGet$mapPinIcon = ((WizChapterDetailModelRealmProxyInterface) object).realmGet$mapPinIcon();
                    if (realmGet$mapPinIcon != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.mapPinIconIndex, rowIndex, realmGet$mapPinIcon, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.mapPinIconIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links up to maxDepth levels. The
     * cache records, for each source, the copy and the shallowest depth at which it was filled, so
     * shared objects map to one copy.
     */
    public static WizChapterDetailModel createDetachedCopy(WizChapterDetailModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit the link becomes null. With maxDepth 1, a visibility object reached
        // from depth 1 is asked for at depth 2 and comes back as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        WizChapterDetailModel unmanagedObject;
        // First visit: a new unmanaged model is created and recorded at the current depth, before
        // its links are copied, so cycles resolve to it.
        if (cachedObject == null) {
            unmanagedObject = new WizChapterDetailModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // A copy filled at the same or a shallower depth is reused as it is. Reached again at
            // a shallower depth, the same copy is refilled to go deeper: first seen at depth 2,
            // then at depth 1, it is refilled and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (WizChapterDetailModel) cachedObject.object;
            }
            unmanagedObject = (WizChapterDetailModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        WizChapterDetailModelRealmProxyInterface unmanagedCopy = (WizChapterDetailModelRealmProxyInterface) unmanagedObject;
        WizChapterDetailModelRealmProxyInterface realmSource = (WizChapterDetailModelRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$islandID(realmSource.realmGet$islandID());
        // The linked object is copied one level deeper and comes back null once the limit is
        // exceeded.
        unmanagedCopy.realmSet$visibility(io.realm.VisibilityModelRealmProxy.createDetachedCopy(realmSource.realmGet$visibility(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$position(realmSource.realmGet$position());
        unmanagedCopy.realmSet$contentCount(realmSource.realmGet$contentCount());
        unmanagedCopy.realmSet$listVersionNo(realmSource.realmGet$listVersionNo());
        unmanagedCopy.realmSet$versionNo(realmSource.realmGet$versionNo());
        unmanagedCopy.realmSet$isFree(realmSource.realmGet$isFree());
        unmanagedCopy.realmSet$isDeleted(realmSource.realmGet$isDeleted());
        unmanagedCopy.realmSet$isInactive(realmSource.realmGet$isInactive());
        unmanagedCopy.realmSet$iOSProductID(realmSource.realmGet$iOSProductID());
        unmanagedCopy.realmSet$androidProductID(realmSource.realmGet$androidProductID());
        unmanagedCopy.realmSet$coverPicture(realmSource.realmGet$coverPicture());
        unmanagedCopy.realmSet$overview(realmSource.realmGet$overview());
        unmanagedCopy.realmSet$chapterName(realmSource.realmGet$chapterName());
        unmanagedCopy.realmSet$isPurchased(realmSource.realmGet$isPurchased());
        unmanagedCopy.realmSet$parentChapterID(realmSource.realmGet$parentChapterID());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        // The key is copied here, unlike in copy and update, because the target is an unmanaged
        // model whose setter just stores the value.
        unmanagedCopy.realmSet$chapterID(realmSource.realmGet$chapterID());
        unmanagedCopy.realmSet$chapterPrice(realmSource.realmGet$chapterPrice());
        unmanagedCopy.realmSet$selectedContentIcon(realmSource.realmGet$selectedContentIcon());
        unmanagedCopy.realmSet$defaultContentIcon(realmSource.realmGet$defaultContentIcon());
        // At the depth limit the lists are set to null, not to empty lists, so a copy made at the
        // limit has no list contents at all.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$bannerMedia(null);
        } else {
            RealmList<WizContentMediaModel> managedbannerMediaList = ((WizChapterDetailModelRealmProxyInterface) realmObject).realmGet$bannerMedia();
            RealmList<WizContentMediaModel> unmanagedbannerMediaList = new RealmList();
            unmanagedCopy.realmSet$bannerMedia(unmanagedbannerMediaList);
            int nextDepth = currentDepth + 1;
            // The size is read once before the loop. Each item is copied at the next depth and may
            // come back null if the limit is passed.
            int size = managedbannerMediaList.size();
            for (int i = 0; i < size; i++) {
                WizContentMediaModel item = io.realm.WizContentMediaModelRealmProxy.createDetachedCopy((WizContentMediaModel) managedbannerMediaList.get(i), nextDepth, maxDepth, cache);
                unmanagedbannerMediaList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$mediaList(null);
        } else {
            RealmList<LocalMedia> managedmediaListList = ((WizChapterDetailModelRealmProxyInterface) realmObject).realmGet$mediaList();
            RealmList<LocalMedia> unmanagedmediaListList = new RealmList();
            unmanagedCopy.realmSet$mediaList(unmanagedmediaListList);
            int nextDepth = currentDepth + 1;
            int size = managedmediaListList.size();
            for (int i = 0; i < size; i++) {
                LocalMedia item = LocalMediaRealmProxy.createDetachedCopy((LocalMedia) managedmediaListList.get(i), nextDepth, maxDepth, cache);
                unmanagedmediaListList.add(item);
            }
        }
        unmanagedCopy.realmSet$mapPinIcon(realmSource.realmGet$mapPinIcon());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject, except the key, which
     * already matches. Nested links go through copyOrUpdate with update forced to true, whatever
     * flag the caller used.
     */
    static WizChapterDetailModel update(Realm realm, WizChapterDetailModel realmObject, WizChapterDetailModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        WizChapterDetailModelRealmProxyInterface realmObjectTarget = (WizChapterDetailModelRealmProxyInterface) realmObject;
        WizChapterDetailModelRealmProxyInterface realmObjectSource = (WizChapterDetailModelRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$islandID(realmObjectSource.realmGet$islandID());
        VisibilityModel visibilityObj = realmObjectSource.realmGet$visibility();
        if (visibilityObj == null) {
            realmObjectTarget.realmSet$visibility(null);
        } else {
            VisibilityModel cachevisibility = (VisibilityModel) cache.get(visibilityObj);
            if (cachevisibility != null) {
                realmObjectTarget.realmSet$visibility(cachevisibility);
            } else {
                // A linked object not yet seen in this pass is created or updated as well, so
                // nested objects with existing keys are overwritten too.
                realmObjectTarget.realmSet$visibility(io.realm.VisibilityModelRealmProxy.copyOrUpdate(realm, visibilityObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$position(realmObjectSource.realmGet$position());
        realmObjectTarget.realmSet$contentCount(realmObjectSource.realmGet$contentCount());
        realmObjectTarget.realmSet$listVersionNo(realmObjectSource.realmGet$listVersionNo());
        realmObjectTarget.realmSet$versionNo(realmObjectSource.realmGet$versionNo());
        realmObjectTarget.realmSet$isFree(realmObjectSource.realmGet$isFree());
        realmObjectTarget.realmSet$isDeleted(realmObjectSource.realmGet$isDeleted());
        realmObjectTarget.realmSet$isInactive(realmObjectSource.realmGet$isInactive());
        realmObjectTarget.realmSet$iOSProductID(realmObjectSource.realmGet$iOSProductID());
        realmObjectTarget.realmSet$androidProductID(realmObjectSource.realmGet$androidProductID());
        realmObjectTarget.realmSet$coverPicture(realmObjectSource.realmGet$coverPicture());
        realmObjectTarget.realmSet$overview(realmObjectSource.realmGet$overview());
        realmObjectTarget.realmSet$chapterName(realmObjectSource.realmGet$chapterName());
        realmObjectTarget.realmSet$isPurchased(realmObjectSource.realmGet$isPurchased());
        realmObjectTarget.realmSet$parentChapterID(realmObjectSource.realmGet$parentChapterID());
        realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectTarget.realmSet$chapterPrice(realmObjectSource.realmGet$chapterPrice());
        realmObjectTarget.realmSet$selectedContentIcon(realmObjectSource.realmGet$selectedContentIcon());
        realmObjectTarget.realmSet$defaultContentIcon(realmObjectSource.realmGet$defaultContentIcon());
        RealmList<WizContentMediaModel> bannerMediaList = realmObjectSource.realmGet$bannerMedia();
        RealmList<WizContentMediaModel> bannerMediaRealmList = realmObjectTarget.realmGet$bannerMedia();
        // The target list is cleared first, so the result holds exactly the source items in source
        // order. A null source list leaves it empty.
        bannerMediaRealmList.clear();
        if (bannerMediaList != null) {
            for (int i = 0; i < bannerMediaList.size(); i++) {
                WizContentMediaModel bannerMediaItem = (WizContentMediaModel) bannerMediaList.get(i);
                WizContentMediaModel cachebannerMedia = (WizContentMediaModel) cache.get(bannerMediaItem);
                if (cachebannerMedia != null) {
                    bannerMediaRealmList.add(cachebannerMedia);
                } else {
                    bannerMediaRealmList.add(io.realm.WizContentMediaModelRealmProxy.copyOrUpdate(realm, bannerMediaItem, true, cache));
                }
            }
        }
        RealmList<LocalMedia> mediaListList = realmObjectSource.realmGet$mediaList();
        RealmList<LocalMedia> mediaListRealmList = realmObjectTarget.realmGet$mediaList();
        // mediaList is replaced the same way, each item reused from the cache or copied or updated
        // with update true.
        mediaListRealmList.clear();
        if (mediaListList != null) {
            for (int i = 0; i < mediaListList.size(); i++) {
                LocalMedia mediaListItem = (LocalMedia) mediaListList.get(i);
                LocalMedia cachemediaList = (LocalMedia) cache.get(mediaListItem);
                if (cachemediaList != null) {
                    mediaListRealmList.add(cachemediaList);
                } else {
                    mediaListRealmList.add(LocalMediaRealmProxy.copyOrUpdate(realm, mediaListItem, true, cache));
                }
            }
        }
        realmObjectTarget.realmSet$mapPinIcon(realmObjectSource.realmGet$mapPinIcon());
        return realmObject;
    }

    public ProxyState<?> realmGet$proxyState() {
        // Returns the same ProxyState the accessors use. Other proxies use it to check which Realm
        // and Row a linked object belongs to.
        return proxyState;
    }

    /**
     * The hash combines the file path, table name and row index, so two proxies for the same row
     * of the same file hash alike. The row index is folded to 32 bits by XOR of its halves:
     * 4294967297 (2^32 + 1) gives (2^32 + 1) ^ 1 = 2^32, which casts to 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
