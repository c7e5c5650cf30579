/*
 * Runs the login screen, which plays a looping background video and offers Google sign-in plus a
 * hidden tester entry. A Google tap checks the network and then calls signIn, which signs out and
 * launches the account picker. The picker result reaches googleSignInResultLauncher, then
 * handleSignInResult, which retries viewModel.authUserGoogle for up to three seconds. The activity
 * then waits for viewModel.isUserAuthenticated to turn true; at that point it opens MainActivity,
 * sends stored user data through the view model and finishes. Every failure message goes through
 * viewModel.errorAuth into one alert dialog collector.
 */
package ai.art.image.generator.avatar.login

import ai.art.image.generator.avatar.R
import ai.art.image.generator.avatar.actualAuthorisation
import ai.art.image.generator.avatar.databinding.ActivityLoginBinding
import ai.art.image.generator.avatar.isNetworkAvailable
import ai.art.image.generator.avatar.main.navigation.MainActivity
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import ai.avatar.base.SavedPreferences.mmkv
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_LoginActivity from this annotation, and the class must extend it so that
 * injection into the activity works.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class LoginActivity : Hilt_LoginActivity(){

    private lateinit var binding: ActivityLoginBinding
    private lateinit var callbackManager: CallbackManager
    private lateinit var googleSignInClient: GoogleSignInClient
    val viewModel: MainActivityViewModel by viewModels()
    /**
     * The zone and locale are captured once, when the activity is constructed; authUserGoogle gets
     * timeZone.id and locale.toString(), and later device changes are not seen until the activity
     * is recreated.
     */
    val timeZone: TimeZone = TimeZone.getDefault()
    val locale: Locale = Locale.getDefault()
    /**
     * handleSignInResult sets this before launching the coroutine that reads it, so the auth call
     * sees the newest token.
     */
    private var userTokenGoogle: String = ""

    /**
     * The launcher is registered in a field initializer because AndroidX requires registration
     * before the activity reaches STARTED. Any result other than RESULT_OK, such as a cancelled
     * picker, is dropped without a message.
     */
    private val googleSignInResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val task: Task<GoogleSignInAccount> =
                    GoogleSignIn.getSignedInAccountFromIntent(result.data)
                try {
                    // getResult rethrows the sign-in failure as ApiException, and the catch below
                    // turns it into the shared error message.
                    val account: GoogleSignInAccount = task.getResult(ApiException::class.java)
                    handleSignInResult(account)
                } catch (e: ApiException) {
                    Log.e("GoogleSignIn", "ApiException: ${e.statusCode} - ${e.localizedMessage}")
                    // The message is shown by the errorAuth collector set up in onCreate.
                    viewModel.errorAuth.tryEmit("Failed to authenticate. Please try again.")
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.logEventLogin()

        // ---- VIDEO ---- //
        binding.videoView.setVideoURI(Uri.parse("android.resource://" + packageName + "/" + R.raw.onboarding_background))
        // Looping is set on the MediaPlayer once it is prepared, so the background restarts when
        // it ends.
        binding.videoView.setOnPreparedListener {
            it.setLooping(true)
            binding.videoView.start()
        }

        // ---- EXCEPTION ---- //
        viewModel.errorAuth.onEach {
            // Each emitted message builds a fresh dialog. Collection runs in lifecycleScope and
            // stops when the activity is destroyed.
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Login report")
            builder.setMessage(it)

            builder.setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }

            val dialog = builder.create()
            dialog.show()

        }.launchIn(lifecycleScope)

        callbackManager = CallbackManager.Factory.create()

        // ---- GOOGLE ---- //
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        // The ID token request uses the web client id so that handleSignInResult can read
        // account.idToken.
        googleSignInClient = GoogleSignIn.getClient(this, gso)

        binding.googleLogin.setOnClickListener {

            // With no network, signIn is never called and only the dialog appears.
            if (!isNetworkAvailable()) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("No internet connection")
                builder.setMessage("Please check the network")
                builder.setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()
                }
                val dialog = builder.create()
                dialog.show()
            } else {
                signIn()
            }
        }
        // The counter is local but captured by the listener and never reset, so the panel appears
        // on exactly the tenth tap and then stays visible.
        var tapCount = 0

        // ---- FOR TESTERS ---- //
        binding.textViewForTesters.setOnClickListener {
            tapCount++
            if (tapCount == 10) {
                binding.testersWindow.visibility = View.VISIBLE
            }
        }
        binding.topEdit.isSingleLine = true
        binding.bottomEdit.isSingleLine = true
        binding.activateTest.setOnClickListener{
            // Both fields are compared with fixed strings. A wrong login and a wrong password show
            // the same toast.
            if (binding.topEdit.text.toString() == "qa.account@example.com"){
                if (binding.bottomEdit.text.toString() == "<TESTER_PASSWORD>"){

                    lifecycleScope.launch {
                        if (!isActive) return@launch
                        val user_id = mmkv.getString("idSha", "")
                        if (user_id != null) {

                            // Both flags are written before MainActivity starts, so it can read
                            // the tester state.
                            mmkv.putBoolean("tester_key", true)
                            mmkv.putBoolean("loginActivity", false)

                            val intent = Intent(this@LoginActivity, MainActivity::class.java)
                            this@LoginActivity.startActivity(intent)
                            this@LoginActivity.finish()

                        } else {
                            Log.e("GoogleSignIn", "ID пользователя не найден в mmkv")
                        }
                    }

                } else {
                    Toast.makeText(this, "INCORRECT LOGIN OR PASSWORD", Toast.LENGTH_LONG).show()

                }
            } else {
                Toast.makeText(this, "INCORRECT LOGIN OR PASSWORD", Toast.LENGTH_LONG).show()

            }
        }

        // ---- AUTH STATE ---- //
        viewModel.isUserAuthenticated.observe(this@LoginActivity) {
            // A false value does nothing; only true leads on to MainActivity.
            if (it) {
                viewModel.logEventLoginSuccess()
                val intent = Intent(this, MainActivity::class.java)
                // MainActivity starts before the stored profile is read, and finish below runs
                // even when the profile check fails.
                startActivity(intent)

                val usersName = mmkv.getString("usersName", null)
                val idSha = mmkv.getString("idSha", null)
                val usersEmail = mmkv.getString("usersEmail", null)
                val usersProvider = mmkv.getString("usersProvider", null)

                // All four stored values must be present. If any is missing, the token post,
                // identify and the loginActivity flag are skipped, but the screen still closes.
                if (usersEmail != null && usersName != null && usersProvider != null && idSha != null) {
                    lifecycleScope.launch {
                        if (!isActive) return@launch
                        val firebaseUserToken = mmkv.getString("firebaseUserToken", "")
                        // Отправляем токен Firebase
                        if (firebaseUserToken != null) {
                            // actualAuthorisation is passed through unchanged as the first
                            // argument.
                            viewModel.postUserToken(actualAuthorisation, firebaseUserToken)
                        }

                        try {
                            // An identify failure is only logged at verbose level, and the user
                            // sees nothing.
                            viewModel.identify(idSha, usersEmail, usersName, usersProvider)
                        } catch (e: Exception) {
                            e.message?.let { Log.v("identify", it) }
                        }

                    }

                    // This runs right away, without waiting for the coroutine above to finish its
                    // network calls.
                    mmkv.edit().putBoolean("loginActivity", false)?.apply()
                }

                finish()
            }
        }

        callbackManager = CallbackManager.Factory.create()

        // ---- BACK PRESSED WITH ON BACK PRESSED CALLBACK ---- //
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(
            true // default to enabled
        ) {
            override fun handleOnBackPressed() {
                // finishAffinity closes this activity and those below it in the task, so back
                // leaves the app rather than returning to an earlier screen.
                finishAffinity()
            }
        })

    }

    private fun signIn() {
        // Signing out first clears the cached Google account, so the picker asks for an account on
        // every tap instead of reusing the last one.
        googleSignInClient.signOut().addOnCompleteListener {
            val signInIntent = googleSignInClient.signInIntent
            googleSignInResultLauncher.launch(signInIntent)
        }
    }

    // ---- HANDLE SIGN IN RESULT ---- //
    private fun handleSignInResult(account: GoogleSignInAccount) {
        try {
            // The token is stored in the field before the coroutine starts, because the retry loop
            // reads it from there.
            userTokenGoogle = account.idToken.toString() // обновляем нашу переменную
            lifecycleScope.launch {
                if (!isActive) return@launch
                // The stored idSha is the user id sent with the Google token.
                val userId = mmkv.getString("idSha", "")
                if (userId == null) {
                    Log.e("GoogleSignIn", "User ID not found in MMKV")
                    return@launch
                }

                var success = false
                var lastError: String? = null
                val startTime = System.currentTimeMillis()
                // An example: if each call fails at once, attempts start near 0, 500, 1000, 1500,
                // 2000 and 2500 ms. After the last delay the elapsed time reaches about 3000 ms
                // and the loop ends, so there are about six tries. A slow call means fewer tries.
                val timeout = 3000L

                // Retry every 500 ms until success or the timeout runs out
                while (System.currentTimeMillis() - startTime < timeout && !success) {
                    try {
                        viewModel.authUserGoogle(
                            userId,
                            userTokenGoogle,
                            timeZone.id,
                            locale.toString()
                        )
                        success = true
                    } catch (e: Exception) {
                        lastError = e.localizedMessage
                        delay(500)
                    }
                }

                // Only the last error is logged; the user gets the same generic message the
                // launcher uses.
                if (!success) {
                    Log.e(
                        "GoogleSignIn",
                        "authUserGoogle failed after retries: $lastError"
                    )
                    viewModel.errorAuth.tryEmit("Failed to authenticate. Please try again.")
                }
            }
        } catch (e: Exception) {
            // This catches failures thrown synchronously while reading the token or launching the
            // coroutine, not those inside the coroutine.
            Log.e("GoogleSignIn", "Exception in handleSignInResult: ${e.localizedMessage}")
        }
    }

}
