/*
 * Gson maps the JSON keys error, autologin and register onto these three nullable fields.
 */
package app.weldador.constituency.repos.model

import androidx.annotation.Keep
import com.google.android.gms.common.annotation.KeepName
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep annotations stop shrinking from renaming the members Gson reads by reflection, and keys
 * missing from the JSON leave null.
 */
@Keep
data class LoginRequestData(
    @Expose @SerializedName("error") @KeepName val error: String?,
    @Expose @SerializedName("autologin") @KeepName val autologin: String?,
    @Expose @SerializedName("register") @KeepName val register: Boolean?
)
