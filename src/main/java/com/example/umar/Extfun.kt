/*
 * Holds shared helpers that activities call: opening a feedback email draft, sharing a text link,
 * showing a one-button dialog, starting an activity by class, and logging a select-content
 * analytics event.
 */
package com.example.umar

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase



/**
 * appVersionName only goes into the subject line, and the default is used when the caller passes
 * none.
 */
fun sendEmailFeedback(
        context: Context,
        appVersionName: String = "1.0.1"
) {
    val to = "feedback@mail.example"
    // Each part is URI-encoded on its own, so spaces and punctuation stay valid inside the mailto
    // query.
    val email = Intent(Intent.ACTION_SENDTO, Uri.parse(
            "mailto:${Uri.encode(to)}" +
                    "?subject=${Uri.encode("User Feedback for $appVersionName")}" +
                    "&body=${Uri.encode("My feedback: ")}"
    ))

    try {
        ContextCompat.startActivity(context, email, null)
    } catch (e: Exception) {
        // Trace the exception
        Log.e("LOG_TAG", e.localizedMessage)

        // Any other exception is only logged; only a missing email app also shows a toast.
        if (e is ActivityNotFoundException) {
            Toast.makeText(
                    context,
                    "No application can handle this request." +
                            " Please install an email client app.",
                    Toast.LENGTH_LONG
            ).show()
        }
    }
}


fun Context.shareIt(context: Context) {
    val shareIntent = Intent()
    shareIntent.action =Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
    shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Find Qibla and Salah timings with https://play.google.com/store/apps/details?id=app.example.prayer"
    )
    shareIntent.type = "text/plain"
    // No chooser is used and nothing is caught here, so a failure to find a handler reaches the
    // caller.
    startActivity(shareIntent)
}

fun Context.showAlert(title:String,msg:String){
    val alertDialog = AlertDialog.Builder(this)
    alertDialog.setTitle(title)
    alertDialog.setMessage(msg)
    alertDialog.setPositiveButton("Ok"
    ) { dialog, which -> dialog.dismiss() }
    alertDialog.show()
}

fun <T> moveActivity(context: Context, it :Class<T>) {
    val intent = Intent(context, it)
    // Uses a plain intent with no extras or flags.
    context.startActivity(intent)
}

fun sendAnalytics(context: Context, screen:String, event:String) {
    val firebaseAnalytics = Firebase.analytics
    val bundle = Bundle()
    // For example, About passes screen "About" and event "About_us", which are logged as ITEM_ID
    // and ITEM_NAME under SELECT_CONTENT.
    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, screen)
    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, event)
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
}
