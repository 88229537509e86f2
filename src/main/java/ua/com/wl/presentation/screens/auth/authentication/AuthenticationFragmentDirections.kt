/*
 * Describes the two navigation actions out of the authentication screen, sign-in and sign-up, each
 * carrying the same four values. The outer class has a private constructor and an empty companion,
 * so it only serves as a namespace for them.
 */
package ua.com.wl.presentation.screens.auth.authentication

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.tride.R

class AuthenticationFragmentDirections private constructor() {
  data class SignIn(
    public val phoneNumber: String,
    public val registrationWay: String,
    public val verificationType: String,
    public val digitNumber: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.signIn

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read. These keys must match the destination's argument
        // names.
        val result = Bundle()
        result.putString("phone_number", this.phoneNumber)
        result.putString("registration_way", this.registrationWay)
        result.putString("verification_type", this.verificationType)
        result.putInt("digit_number", this.digitNumber)
        return result
      }
  }

  data class SignUp(
    public val phoneNumber: String,
    public val registrationWay: String,
    public val verificationType: String,
    public val digitNumber: Int
  ) : NavDirections {
    /**
     * Uses the same argument keys as SignIn; only the action id differs.
     */
    public override val actionId: Int = R.id.signUp

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone_number", this.phoneNumber)
        result.putString("registration_way", this.registrationWay)
        result.putString("verification_type", this.verificationType)
        result.putInt("digit_number", this.digitNumber)
        return result
      }
  }

  public companion object {
  }
}
