/*
 * Stateless static helpers for the activities and the presenter. They read the app's declared
 * permissions and check which are granted. They turn a response JsonObject into a
 * ResponseDataModel, judge success by its body code, and pick an error text from an HTTP code when
 * the body gives none. The presenter calls getBaseModel, callApiIsSuccessful and getMessageError
 * in that order on each response. The last helpers name a month and show a dialog that leads to
 * the location settings.
 */
package talnotro.weather.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

import talnotro.weather.common.Constants;
import talnotro.weather.model.ResponseDataModel;

public class Utils {
    /**
     * Get list of permission in app
     *
     * @param context the context of application
     *
     * @return list permission in app
     */
    public static ArrayList<String> getSettingPermissions(Context context) {
        ArrayList<String> permissions = new ArrayList<String>();
        PackageInfo packageInfo = null;
        try {
            // GET_PERMISSIONS is required here; without it requestedPermissions is left null.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup leaves packageInfo null, so the caller gets an empty list instead of
            // an exception.
            e.printStackTrace();
        }
        // requestedPermissions is null when the manifest declares none, and the list then stays
        // empty; both returns give the same list.
        if (packageInfo != null && packageInfo.requestedPermissions != null) {
            for (String perm : packageInfo.requestedPermissions) {
                permissions.add(perm);
            }
            return permissions;
        }
        return permissions;
    }

    /**
     * Whether has self permission
     *
     * @param context the context of application
     * @param permission the permission
     *
     * @return has self permission or not
     */
    public static boolean hasSelfPermission(Context context, String permission) {
        // Before Android 6.0 (M) permissions are granted at install time, so every one counts as
        // held, and checkSelfPermission is only called on 6.0 and later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Get the base model
     *
     * @param object the object
     *
     * @return the base model
     */
    public static ResponseDataModel getBaseModel(JsonObject object) {
        // Retrofit gives a null body for a non-2xx response, so that case yields null, which the
        // presenter reports as an error.
        if (object == null) {
            return null;
        }
        ResponseDataModel responseDataModel = null;
        try{
            // All three keys must be present; if any is missing the method returns null.
            if(object.has(Constants.PARAM_MESSAGE) && object.has(Constants.PARAM_CODE) && object.has(Constants.PARAM_DATA)){
                responseDataModel = new ResponseDataModel();
                // If a value has the wrong JSON type, the getter throws and the catch returns the
                // model already created, with only the fields set before the throw.
                responseDataModel.setMessage(object.get(Constants.PARAM_MESSAGE).getAsString());
                responseDataModel.setCode(object.get(Constants.PARAM_CODE).getAsInt());
                // An empty JSON array "[]" is stored as a null result. Anything else is kept as
                // its JSON text, which OverviewActivity later parses with Gson into the day list.
                if (object.get(Constants.PARAM_DATA) != null && !object.get(Constants.PARAM_DATA).toString().equals("[]")) {
                    responseDataModel.setResult(object.get(Constants.PARAM_DATA).toString());
                } else {
                    responseDataModel.setResult(null);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return responseDataModel;
    }

    /**
     * Call API is successful
     *
     * @param baseModel the base model
     *
     * @return successful or not
     */
    public static boolean callApiIsSuccessful(ResponseDataModel baseModel) {
        // Compares the code field read from the body with the success constant, not the HTTP
        // status of the response.
        return baseModel.getCode() == Constants.HTTP_SUCCESS_CODE;
    }

    /**
     * Get the message error
     *
     * @param message the message error
     * @param code the error's code
     *
     * @return the message error
     */
    public static String getMessageError(String message, int code) {
        String messageError = "";
        // TextUtils.isEmpty treats null and "" alike, so a missing model message falls through to
        // the code mapping. A non-empty message is returned unchanged, and a code outside the
        // switch gives the initial empty text.
        if (TextUtils.isEmpty(message)) {
            switch (code) {
                case Constants.HTTP_BAD_REQUEST_CODE:
                    messageError = Constants.HTTP_BAD_REQUEST;
                    break;
                case Constants.HTTP_UNAUTHORIZED_CODE:
                    messageError = Constants.HTTP_UNAUTHORIZED;
                    break;
                case Constants.HTTP_FORBIDDEN_CODE:
                    messageError = Constants.HTTP_FORBIDDEN;
                    break;
                case Constants.HTTP_NOT_FOUND_CODE:
                    messageError = Constants.HTTP_NOT_FOUND;
                    break;
                case Constants.HTTP_INTERNAL_SERVER_ERROR_CODE:
                    messageError = Constants.HTTP_INTERNAL_SERVER_ERROR;
                    break;
                case Constants.HTTP_SERVICE_UNAVAILABLE_CODE:
                    messageError = Constants.HTTP_SERVICE_UNAVAILABLE;
                    break;
                case Constants.HTTP_GATEWAY_TIMEOUT_CODE:
                    messageError = Constants.HTTP_GATEWAY_TIMEOUT;
                    break;
            }
            return messageError;
        }
        return message;
    }

    /**
     * Get the month for integer value
     *
     * @param num the integer value
     *
     * @return the month
     */
    public static String getMonthForInt(int num) {
        // DateFormatSymbols.getMonths has a thirteenth entry that the 0 to 11 bound leaves out.
        // Calendar.MONTH values index it directly, so 0 gives the first month in the default
        // locale, while -1 or 12 returns "wrong".
        String month = "wrong";
        String[] months = new DateFormatSymbols().getMonths();
        if (num >= 0 && num <= 11 ) {
            month = months[num];
        }
        return month;
    }

    /**
     * Display prompt for enabling GPS
     *
     * @param activity the activity
     */
    public static void displayPromptForEnablingGPS(final Activity activity) {
        final AlertDialog.Builder builder =
                new AlertDialog.Builder(activity);
        // OK opens the system location settings and dismisses the dialog, and Cancel only closes
        // it; this method does not repeat the GPS check itself.
        builder.setMessage("Enable GPS to continue")
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface d, int id) {
                                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                d.dismiss();
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface d, int id) {
                                d.cancel();
                            }
                        });
        builder.create().show();
    }
}
