/*
 * Builds the JSON body of a bid request with one JSONStringer that the caller passes through these
 * methods in turn. createBody opens the root object and fills the id, device, regs, currency and
 * timeout fields. createApp, createImp and createUser each open a section and return it still open
 * for further append calls, and endImp closes the impression. Every section reads the shared
 * auctionId, the floor stored by requestBid, the Context display metrics and SdkServices state.
 * requestBid has to run before a body is built, because the floor it stores feeds both bidfloor
 * and floorStr.
 */
package com.velvovik.internal.bidding

import android.content.Context
import android.os.Build
import com.velvovik.internal.InternalLogger
import com.velvovik.internal.mediation.RequestTimeoutJob
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BiddingUnit
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.android.CAS
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlin.math.roundToInt
import org.json.JSONStringer

class OpenRtbBidRequest(
    override val context: Context,
    override val adSize: AdSize?
) : RequestTimeoutJob(), BidRequest {

    /**
     * Generated once per instance and reused as the request id, the impression id and the id given
     * to the bidding unit, so all three match within one auction.
     */
    override val auctionId: String = UUID.randomUUID().toString()
    /**
     * Written only by requestBid. Until then it stays 0.0, which makes bidfloor 0.0 and floorStr
     * "0".
     */
    override var floor: Double = 0.0
        private set

    /**
     * Stores the floor first so that any body built during unit.bid reads it. Then it calls
     * start(unit) and gives the unit the auction id, and both steps happen before bid is called.
     */
    fun requestBid(unit: BiddingUnit, floor: Double) {
        this.floor = floor
        start(unit)
        unit.setAuctionId(auctionId)
        unit.bid(this)
    }

    // Append JSON

    override fun createBody(auctionType: Int): JSONStringer {
        // Returns with the root object still open, so the caller appends the app, imp and user
        // sections and closes it. Keys are written in chain order, starting with id.
        return JSONStringer().`object`()
            .key("id").value(auctionId).apply {
                // The at key is written only for a positive auction type; zero or a negative value
                // leaves it out.
                if (auctionType > 0) key("at").value(auctionType)
            }.key("device").`object`()
            .let { appendDeviceInfo(it) }.endObject()
            .key("regs").`object`()
            .let { appendRegsInfo(it) }.endObject()
            .let { appendBodyInfo(it) }
    }

    override fun appendBodyInfo(source: JSONStringer): JSONStringer {
        // Currency is fixed to USD and tmax to 2000. The test flag is added only in test mode and
        // is otherwise left out rather than set to 0.
        return source.key("cur").array().value("USD").endArray()
            .key("tmax").value(2000)
            .apply {
                // Add test value if test mode enabled
                if (SdkServices.isTestMode()) key("test").value(1)
            }
    }

    /**
     * Opens the app object and returns it still open after appendAppInfo. The publisher object is
     * skipped when the publisher id is empty.
     */
    override fun createApp(id: String, publisherId: String, source: JSONStringer): JSONStringer {
        return source.key("app").`object`()
            .key("id").value(id)
            .apply {
                if (publisherId.isNotEmpty()) key("publisher").`object`()
                    .key("id").value(publisherId).endObject()
            }.let { appendAppInfo(it) }
    }

    override fun appendAppInfo(source: JSONStringer): JSONStringer {
        val applicationContext = context.applicationContext
        val appBundle = applicationContext.packageName
        source.key("bundle").value(appBundle)
        val installer = SdkServices.platformInfo().installer()
        // The store link is written only when the installer matches the Play Store package. Any
        // other or unknown installer gets no storeurl.
        if (installer == "com.android.vending") {
            source.key("storeurl")
                .value("https://play.google.com/store/apps/details?id=$appBundle")
        }
        source.key("privacypolicy").value(1)

        // Name and version are written only when platform info returns them, so either key can be
        // missing.
        SdkServices.platformInfo().appName()?.let {
            source.key("name").value(it)
        }
        SdkServices.platformInfo().appVersion()?.let {
            source.key("ver").value(it)
        }
        return source
    }

    override fun createImp(
        placementId: String,
        displayManager: String?,
        displayManagerVersion: String?,
        source: JSONStringer
    ): JSONStringer {
        // Opens the imp array and its first object and leaves both open, so endImp must be called
        // afterwards to close them.
        return source.key("imp").array().`object`()
            .key("id").value(auctionId)
            .key("tagid").value(placementId)
            .apply {
                // Provides the name of the SDK family
                if (displayManager != null)
                    key("displaymanager").value(displayManager)

                // Provides the version of the SDK
                if (displayManagerVersion != null)
                    key("displaymanagerver").value(displayManagerVersion)
            }
            .let { appendImpInfo(it) }
    }

    override fun appendImpInfo(source: JSONStringer): JSONStringer {
        // Truncates to whole cents: 1.237 becomes 123.7, floors to 123 and ends as 1.23.
        // Math.floor rounds toward negative infinity, so -0.005 becomes -0.01.
        val bidFloor = floor.let { Math.floor(it * 100.0) / 100.0 }
        return source.key("bidfloor").value(bidFloor)
            .key("bidfloorcur").value("USD")
            .key("secure").value(SdkServices.platformInfo().secureRequest)
    }

    override fun appendNativeAd(video: Boolean, source: JSONStringer): JSONStringer {
        // The native request is built as its own JSON document and written as a string value under
        // request, not as a nested object. ver 1.2 is then added next to it on the open source
        // object.
        return source.key("request").value(JSONStringer().`object`()
            .key("native").`object`()
            .key("ver").value("1.2")
            .key("context").value(2)
            .key("contextsubtype").value(20)
            .key("plcmttype").value(11)
            .key("plcmtcnt").value(1)
            .key("aurlsupport").value(0)
            .key("privacy").value(1)
            .key("eventtrackers").array()
            .`object`().key("event").value(1).key("methods").array().value(1).value(2)
            .endArray().endObject()
            .`object`().key("event").value(2).key("methods").array().value(1).endArray()
            .endObject()
            .endArray()
            .key("assets").array()
            .`object`().key("id").value(1).key("required").value(0)
            .key("title").`object`()
            .key("len").value(140)
            .endObject().endObject()
            .`object`().key("id").value(2).key("required").value(0)
            .key("img").`object`()
            .key("type").value(1)
            .key("hmin").value(50)
            .key("wmin").value(50)
            .endObject().endObject()
            .`object`().key("id").value(3).key("required").value(0)
            .key("img").`object`()
            .key("type").value(3)
            .key("hmin").value(627)
            .key("wmin").value(1115)
            .endObject().endObject()
            .`object`().key("id").value(4).key("required").value(0)
            .key("data").`object`()
            .key("type").value(1)
            .key("len").value(25)
            .endObject().endObject()
            .`object`().key("id").value(5).key("required").value(0)
            .key("data").`object`()
            .key("type").value(2)
            .key("len").value(140)
            .endObject().endObject()
            .`object`().key("id").value(6).key("required").value(0)
            .key("data").`object`()
            .key("type").value(3)
            .endObject().endObject()
            .`object`().key("id").value(7).key("required").value(0)
            .key("data").`object`()
            .key("type").value(4)
            .endObject().endObject()
            .`object`().key("id").value(8).key("required").value(0)
            .key("data").`object`()
            .key("type").value(6)
            .endObject().endObject()
            .`object`().key("id").value(9).key("required").value(0)
            .key("data").`object`()
            .key("type").value(11)
            .key("len").value(25)
            .endObject().endObject()
            .`object`().key("id").value(10).key("required").value(0)
            .key("data").`object`()
            .key("type").value(12)
            .key("len").value(25)
            .endObject().endObject()
            .apply {
                // Asset 11 is appended only when video is requested. Assets 1 to 10 are always
                // listed, and each one is marked not required.
                if (video) {
                    `object`().key("id").value(11).key("required").value(0)
                        .key("video").`object`()
                        .key("mimes").array().value("video/mp4").endArray()
                        .key("minduration").value(5)
                        .key("maxduration").value(60)
                        .key("protocols").array()
                        .value(2).value(3).value(5).value(6)
                        .endArray().endObject()
                        .endObject()
                }
            }
            .endArray()
            .endObject()
            .endObject()
            .toString()
        ).key("ver").value("1.2")
    }

    override fun createUser(
        source: JSONStringer,
        vararg ext: Pair<String, Any?>
    ): JSONStringer {
        // Opens the user object and returns it still open for the caller to close; the ext object
        // inside is closed here.
        return source.key("user").`object`()
            .key("id").apply {
                // A non-empty SDK user id is used first. Otherwise the advertising id, then ifv,
                // then the MD5 device id is tried in that order, and the first non-null one is
                // written.
                if (SdkServices.userId().isNotEmpty()) value(SdkServices.userId())
                else value(
                    SdkServices.platformInfo().advertId() ?: SdkServices.platformInfo().ifv()
                    ?: SdkServices.platformInfo().dpidMd5()
                )
            }.appendTargetingInfo()
            .key("ext").`object`().apply {
                if (SdkServices.privacySettings().regulationType() == "gdpr") {
                    val consent = SdkServices.privacySettings().hasConsentGDPR("")
                    // Consent is written as the string 1 or 0 only under GDPR and only when an
                    // answer exists; a null answer leaves the key out.
                    consent?.let { key("consent").value(if (it) "1" else "0") }
                }
                // Extra pairs are written after consent, in the order they were passed.
                for (param in ext)
                    key(param.first).value(param.second)
            }.endObject()
    }

    override fun appendDeviceInfo(source: JSONStringer): JSONStringer {
        val platformInfo = SdkServices.platformInfo()

        source.key("geo").`object`().apply {
            // Geo type: 1 when taken from the device location, 2 when only the country is known
            var geoType = 0
            // geoType starts at 0 and the location check runs after the country check, so a known
            // location replaces 2 with 1. With neither value known, the type key is left out.
            val country = platformInfo.country
            if (country != null) {
                key("country").value(country)
                geoType = 2
            }
            val location = CAS.targetingOptions.location
            if (location != null) {
                key("lat").value(location.latitude)
                key("lon").value(location.longitude)
                key("accuracy").value(location.accuracy)
                geoType = 1
            }
            if (geoType > 0) key("type").value(geoType)
        }.endObject()

        source.key("ua").value(platformInfo.userAgent)
            .key("dnt").value(0)
            .key("lmt").value(platformInfo.isLimitAdTrackingEnabled)
            .apply {
                // Each address is added only when it is known, and ifa only when the advertising
                // id is non-null.
                platformInfo.ipv4?.let { key("ip").value(it) }
                platformInfo.ipv6?.let { key("ipv6").value(it) }
                val advertId = platformInfo.advertId()
                if (advertId != null)
                    key("ifa").value(advertId)
            }
            .key("devicetype").value(platformInfo.getDeviceType())
            .key("make").value(Build.MANUFACTURER)
            .key("model").value(Build.MODEL)
            .key("os").value("Android")
            .key("osv").value(Build.VERSION.RELEASE)
            .key("language").value(Locale.getDefault().language)
            .key("carrier").value(platformInfo.carrier)
            .key("connectiontype").value(SdkServices.networkInfo().getConnectionType())

        // The MD5 device id is added for every consentStatus except 1.
        if (SdkServices.privacySettings().consentStatus != 1) {
            platformInfo.dpidMd5()?.let { source.key("dpidmd5").value(it) }
        }

        // Width and height here are raw pixels, with density and densityDpi taken from the same
        // metrics.
        context.resources.displayMetrics.apply {
            source.key("w").value(widthPixels)
                .key("h").value(heightPixels)
                .key("pxratio").value(density)
                .key("ppi").value(densityDpi)
        }

        // The ext object is always written, and it is empty when ifv is null.
        source.key("ext").`object`().apply {
            platformInfo.ifv()?.let { key("ifv").value(it) }
        }.endObject()

        return source
    }

    override fun appendRegsInfo(source: JSONStringer): JSONStringer {
        val regulation = SdkServices.privacySettings()

        return source.apply {
            // coppa is written only when the privacy settings return a value. gdpr and us_privacy
            // inside ext are always written.
            regulation.isAppliesCOPPA("")?.let { coppaApplies ->
                key("coppa").value(if (coppaApplies) 1 else 0)
            }
        }.key("ext").`object`()
            .key("gdpr").value(if (regulation.isAppliesGDPR) 1 else 0)
            .key("us_privacy").value(regulation.getUSPrivacy(""))
            .endObject()

    }

    private fun JSONStringer.appendTargetingInfo(): JSONStringer {
        return this.also { target ->
            val targetingOptions = CAS.targetingOptions
            // Any gender code other than 1 or 2 writes no gender key.
            if (targetingOptions.gender == 1) {
                target.key("gender").value("M")
            } else if (targetingOptions.gender == 2) {
                target.key("gender").value("F")
            }
            if (targetingOptions.age > 0) {
                try {
                    // The age is subtracted from the current calendar year. Any failure is logged
                    // and yob is left out.
                    val year = Calendar.getInstance()[Calendar.YEAR] - targetingOptions.age
                    target.key("yob").value(year)
                } catch (e: Throwable) {
                    InternalLogger.logError(e, "Calculate User year of birth failed: ", "CAS.AI", e)
                }
            }
        }
    }

    /**
     * Closes the imp object and the array opened by createImp. Calling it in the wrong order
     * breaks the nesting, and JSONStringer throws in that case.
     */
    override fun endImp(source: JSONStringer): JSONStringer =
        source.endObject().endArray()

    /**
     * Empty string when no advertising id is available.
     */
    override val advertId: String
        get() = SdkServices.platformInfo().advertId() ?: ""


    /**
     * Only the height chooses the size: 250 and above gives 300x250, 90 to 249 gives 728x90, and
     * below 90 gives 320x50. Width is ignored, and a null size writes nothing.
     */
    override fun appendBanner(size: AdSize?, content: JSONStringer): JSONStringer = content.let {
        if (size != null) {
            if (size.height > 249) {
                it.key("w").value(300).key("h").value(250)
            } else if (size.height > 89) {
                it.key("w").value(728).key("h").value(90)
            } else {
                it.key("w").value(320).key("h").value(50)
            }
        } else it
    }

    /**
     * Uses the adSize passed to the constructor.
     */
    override fun appendBanner(content: JSONStringer): JSONStringer =
        appendBanner(adSize, content)

    override fun appendScreenSize(source: JSONStringer): JSONStringer =
        source.also {
            context.resources.displayMetrics.apply {
                it.key("w").value(widthPixels)
                    .key("h").value(heightPixels)
            }
        }

    /**
     * Converts pixels to dp, for example 1080 px at density 2.75 gives 392.7, which rounds to 393.
     */
    override fun appendScreenSizeDP(source: JSONStringer): JSONStringer =
        source.also {
            context.resources.displayMetrics.apply {
                it.key("w").value((widthPixels / density).roundToInt())
                    .key("h").value((heightPixels / density).roundToInt())
            }
        }

    /**
     * Writes into a user object that is already open. Unlike createUser, it adds no id and no
     * extra ext pairs, only targeting and GDPR consent.
     */
    override fun appendUserInfo(source: JSONStringer): JSONStringer {
        return source.appendTargetingInfo()
            .key("ext").`object`().apply {
                if (SdkServices.privacySettings().regulationType() == "gdpr") {
                    val consent = SdkServices.privacySettings().hasConsentGDPR("")
                    if (consent != null) key("consent").value(if (consent) "1" else "0")
                }
            }.endObject()
    }

    override val floorStr: String
        get() {
            // English symbols make the separator always a dot. Unlike bidfloor, DecimalFormat
            // rounds half-even instead of truncating, so 1.237 formats as 1.24 while bidfloor is
            // 1.23. Trailing zeros are dropped, so 0.0 gives "0".
            val formatter = DecimalFormat(
                "#.##"
                , DecimalFormatSymbols.getInstance(Locale.ENGLISH)
            )
            return formatter.format(floor)
        }

    /**
     * True when at least one of the IPv4 or IPv6 addresses is known.
     */
    override val isValidUserIP: Boolean
        get() = !(SdkServices.platformInfo().ipv4 == null && SdkServices.platformInfo().ipv6 == null)

}
