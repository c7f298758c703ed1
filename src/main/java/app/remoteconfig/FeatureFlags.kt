/*
 * Reads feature flags from Firebase Remote Config, prefixing each key with "mm_" and falling back
 * to built-in defaults unless the value's source is remote. The object's init block configures
 * settings and starts a fetch-and-activate the first time any member is used. Every getter routes
 * through getRemoteValue, passing a default lambda and a reader. The map getters decode JSON with
 * the injected Codec's Json.
 */
package app.remoteconfig

import app.ads.AdStatus
import app.di.AppHolder
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.serialization.decodeFromString

object FeatureFlags {

    /**
     * Runs once, when the object is first accessed, before any getter body executes.
     */
    init {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // Zero means fetches are never throttled by the age of cached values.
            minimumFetchIntervalInSeconds = 0
        })
        // The returned task is not awaited, so reads made right after start can still see defaults
        // or previously activated values.
        remoteConfig.fetchAndActivate()
    }

    /**
     * Only a value whose source is remote goes to onExists; default and static sources use
     * defValue. For example, id "force_interstitial" looks up "mm_force_interstitial", and if that
     * key is not active remotely, the caller's lambda answers.
     */
    fun getRemoteValue(
        id: String,
        defValue: () -> Any,
        onExists: (FirebaseRemoteConfig, String) -> Any
    ): Any {
        val keyEx = "mm_$id"
        val firebaseRemoteConfig = Firebase.remoteConfig
        val remoteValue = firebaseRemoteConfig.getValue(keyEx)
        return if (remoteValue.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
            onExists(firebaseRemoteConfig, keyEx)
        } else {
            defValue()
        }
    }

    /**
     * Both branches yield a Boolean, so the cast back from Any holds.
     */
    fun getBoolean(key: String, defaultValue: Boolean) =
        getRemoteValue(key, { defaultValue }, FirebaseRemoteConfig::getBoolean) as Boolean

    /**
     * True unless an active remote value says otherwise.
     */
    fun shouldShowForceInterstitial() = getBoolean("force_interstitial", true)

    /**
     * Both branches give a Long, read back through Number and then toLong.
     */
    fun getLong(key: String, defaultValue: Long) =
        (getRemoteValue(key, { defaultValue }, FirebaseRemoteConfig::getLong) as Number).toLong()

    /**
     * Compares the string to constant names exactly and case-sensitively; a string matching no
     * name falls back to INTERSTITIAL.
     */
    fun getNewGameLaunchAd(): AdStatus {
        val name =
            getRemoteValue("new_game_launch_ad",
                { "" }, FirebaseRemoteConfig::getString) as String
        for (it in AdStatus.values()) {
            if (it.name == name) {
                return it
            }
        }
        return AdStatus.INTERSTITIAL
    }

    /**
     * The remote value must be a JSON object mapping language codes to strings. Malformed JSON
     * makes decodeFromString throw to the caller. Without a remote value, the built-in texts are
     * returned.
     */
    fun getSubscriptionDescription(): Map<String, String> =
        with(AppHolder.getComponent().getCodec()) {
            getRemoteValue("subscription_description",
                {
                    mapOf(
                        "ru" to "Еженедельный план открывает все моды, кроме уникальных, и убирает рекламу. Все моды можно также скачать за монеты Melon. Отмена подписки в настройках Google Play в любой момент. Подписка не является обязательной.",
                        "en" to "The weekly plan unlocks all mods, except for unique ones, and removes ads. All mods can also be downloaded for Melon coins. Subscription can be canceled at any time in Google Play settings. Subscription is not mandatory.",
                        "es" to "El plan semanal desbloquea todos los mods, excepto los únicos, y elimina los anuncios. Todos los mods también se pueden descargar por monedas Melon. La suscripción se puede cancelar en cualquier momento en la configuración de Google Play. La suscripción no es obligatoria.",
                        "in" to "Rencana mingguan membuka semua mod, kecuali yang unik, dan menghapus iklan. Semua mods juga bisa diunduh dengan koin Melon. Langganan bisa dibatalkan kapan saja di pengaturan Google Play. Berlangganan tidak wajib.",
                        "pt" to "O plano semanal desbloqueia todos os mods, exceto os únicos, e remove os anúncios. Todos os mods também podem ser baixados por moedas Melon. A assinatura pode ser cancelada a qualquer momento nas configurações do Google Play. A assinatura não é obrigatória.",
                        "th" to "แพ็กเกจรายสัปดาห์จะปลดล็อคทุกโหมดยกเว้นที่เป็นเอกลักษณ์ และยกเลิกโฆษณา ทุก mods สามารถดาวน์โหลดด้วยเหรียญ Melon การสมัครสมาชิกสามารถยกเลิกได้ที่การตั้งค่า Google Play ในเวลาใดก็ได้ การสมัครสมาชิกไม่จำเป็น",
                        "vi" to "Gói hàng tuần mở khóa tất cả các mod, ngoại trừ các loại độc đáo, và loại bỏ quảng cáo. Tất cả mods cũng có thể được tải xuống bằng tiền xu Melon. Có thể hủy đăng ký tại cài đặt Google Play bất cứ lúc nào. Việc đăng ký không là điều bắt buộc."
                    )
                },
                { remoteConfig, key ->
                    json.decodeFromString<Map<String, String>>(
                        remoteConfig.getString(
                            key
                        )
                    )
                }
            ) as Map<String, String>
        }

    /**
     * Same remote-or-default scheme as the description, keyed by language code.
     */
    fun getSubscriptionPeriod(): Map<String, String> =
        with(AppHolder.getComponent().getCodec()) {
            getRemoteValue("subscription_period",
                {
                    mapOf(
                        "en" to "Week",
                        "ru" to "Неделя",
                        "es" to "Semana",
                        "id" to "Minggu",
                        "pt" to "Semana",
                        "th" to "สัปดาห์",
                        "vi" to "Tuần"
                    )
                },
                { remoteConfig, key ->
                    json.decodeFromString<Map<String, String>>(
                        remoteConfig.getString(
                            key
                        )
                    )
                }
            ) as Map<String, String>
        }
}
