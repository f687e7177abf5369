/*
 * Main screen for the forecast. On each resume it reads a position from GPSTracker, or asks for
 * GPS when none is available. It stores the position in WeatherApplication's static coordinates
 * and has OverviewPresenter load the daily forecast, with results coming back through the
 * BaseViewInterface callbacks. onNextApi parses the JSON list with Gson, shows the first day in
 * the header and the rest in a RecyclerView, and opens DetailsActivity for the first day on tap.
 * The static mReload flag links the two screens: it is cleared before DetailsActivity starts, so
 * the next onResume skips a reload, then set back to true. A menu dialog lets the user type
 * coordinates and reload by hand.
 */
package talnotro.weather.view.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import talnotro.weather.R;
import talnotro.weather.app.WeatherApplication;
import talnotro.weather.common.Constants;
import talnotro.weather.databinding.ActivityOverviewBinding;
import talnotro.weather.model.ForecastDaysModel;
import talnotro.weather.presenter.OverviewPresenter;
import talnotro.weather.utils.GPSTracker;
import talnotro.weather.utils.Utils;
import talnotro.weather.view.BaseViewInterface;
import talnotro.weather.view.adapter.ListForecastAdapter;

public class OverviewActivity extends AppCompatActivity implements BaseViewInterface {
    private ListForecastAdapter mListForecastAdapter;
    private ForecastDaysModel mForecastDaysModel;
    private OverviewPresenter mOverviewPresenter;
    private ActivityOverviewBinding mOverviewBinding;
    /**
     * Progress dialog shown for GPS-started loads and dismissed in onNextApi or onErrorApi.
     */
    private ProgressDialog dialog;
    private RecyclerView mRecyclerView;
    /**
     * The parsed forecast. Index 0 fills the header and the click extra, and the rest feed the
     * adapter; the header click listener reads this field when tapped, not when it was set.
     */
    private ArrayList<ForecastDaysModel> data;
    private GPSTracker gps;
    /**
     * Must match the case checked in onRequestPermissionsResult.
     */
    private final int PERMISSION_REQUEST_CODE = 3331;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOverviewBinding = DataBindingUtil.setContentView(this, R.layout.activity_overview);
        mRecyclerView = mOverviewBinding.recyclerView;
        dialog = new ProgressDialog(this);
        mOverviewPresenter = new OverviewPresenter(this);
        mForecastDaysModel = new ForecastDaysModel();

        // Runs on each creation; on Android 6.0 and later it may show the system prompt, whose
        // answer comes to onRequestPermissionsResult.
        activityRequestPermissions(PERMISSION_REQUEST_CODE);
        setSupportActionBar(mOverviewBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setLogo(R.drawable.ic_logo);
        getSupportActionBar().setDisplayUseLogoEnabled(true);

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // MONTH is zero-based, as getMonthForInt expects; for example MONTH 0 and day 5 give the
        // first month name followed by 5.
        mOverviewBinding.date.setText("Today, " + Utils.getMonthForInt(cal.get(Calendar.MONTH)) + " " + cal.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Skipped once, right after returning from DetailsActivity. The flag is set back to true
        // below, so later resumes reload.
        if (WeatherApplication.mReload) {
            gps = new GPSTracker(OverviewActivity.this, OverviewActivity.this);
            if (gps.canGetLocation()) {
                dialog.setMessage("Loading ...");
                dialog.show();
                // Kept as strings in static fields so the query and DetailsActivity's share text
                // use the same coordinates.
                WeatherApplication.latitude = Double.toString(gps.getLatitude());
                WeatherApplication.longitude = Double.toString(gps.getLongitude());
                // API_GET_FORECAST_DAILY is both the request path and the tag that onNextApi
                // checks; 14 is sent as the cnt query value.
                mOverviewPresenter.loadForecastData(Constants.API_GET_FORECAST_DAILY, mForecastDaysModel, WeatherApplication.latitude, WeatherApplication.longitude, 14);
            } else {
                // Without a location no load starts and the progress dialog stays hidden.
                Utils.displayPromptForEnablingGPS(OverviewActivity.this);
            }
        }
        WeatherApplication.mReload = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onStartApi() {
    }

    @Override
    public void onFinishApi() {

    }

    @Override
    public void onNextApi(String api, Object result) {
        // Results for any other tag are ignored.
        if (Constants.API_GET_FORECAST_DAILY.equals(api)) {
            // Dismissed before parsing, so a parse failure caught below does not leave the dialog
            // on screen.
            dialog.dismiss();
            try {
                Type dataSet = new TypeToken<ArrayList<ForecastDaysModel>>() {}.getType();
                // result is the JSON text of the list field stored by Utils.getBaseModel. If that
                // result is null, toString throws, and the catch leaves the screen as it was.
                data = new Gson().fromJson(result.toString(), dataSet);

                // Kelvin to whole Celsius by truncation, the same conversion as in
                // DetailsActivity.
                mOverviewBinding.tempMax.setText(Integer.toString((int) (data.get(0).getTemp().getTemp_max() - 273.15)) + "°");
                mOverviewBinding.tempMin.setText(Integer.toString((int) (data.get(0).getTemp().getTemp_min() - 273.15)) + "°");
                mOverviewBinding.main.setText(data.get(0).getWeather().get(0).getMain());

                int imageId = getResources().getIdentifier("art_" +
                        data.get(0).getWeather().get(0).getMain().toLowerCase(), "drawable", getPackageName());
                mOverviewBinding.icon.setImageResource(imageId);

                // subList is a view of data from index 1, so a one-day list gives an empty
                // recycler. An empty list has already thrown at get(0) above.
                mListForecastAdapter = new ListForecastAdapter(data.subList(1, data.size()), OverviewActivity.this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setAdapter(mListForecastAdapter);

                mOverviewBinding.today.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cleared so that returning from details does not start another GPS load.
                        WeatherApplication.mReload = false;
                        Intent intent = new Intent(getApplicationContext(), DetailsActivity.class);
                        intent.putExtra(Constants.KEY_DATA, data.get(0));
                        // The current time, so DetailsActivity's hour count is at most 0 and the
                        // day reads TODAY.
                        intent.putExtra(Constants.KEY_DATE, Calendar.getInstance());
                        startActivity(intent);
                    }
                });
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public void onErrorApi(String api, Object resultError) {
        // Every error only closes the progress dialog; resultError is not shown, and the earlier
        // content stays.
        dialog.dismiss();
    }

    /**
     * Whether activity request permissions
     *
     * @param requestCode the permission request code
     *
     * @return has permission request or not
     */
    private boolean activityRequestPermissions(int requestCode) {
        // Runtime permissions exist only from Android 6.0 (M); on earlier versions the method
        // returns false without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = Utils.getSettingPermissions(OverviewActivity.this);
            boolean needsRequestPermission = false;
            // One missing permission is enough to request the whole declared list again, including
            // those already granted.
            for (String perm : permissions) {
                if (!Utils.hasSelfPermission(OverviewActivity.this, perm)) {
                    needsRequestPermission = true;
                    break;
                }
            }
            if (needsRequestPermission) {
                String[] permissionsArray = permissions.toArray(new String[0]);
                // The request is asynchronous, and its answer arrives in
                // onRequestPermissionsResult with this requestCode.
                requestPermissions(permissionsArray, requestCode);
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // The screen stays open if at least one permission was granted. If every one was
                // denied, or grantResults is empty because the request was interrupted, the
                // activity finishes.
                boolean haveAnyPermission = false;
                for (int i : grantResults) {
                    if (i == PackageManager.PERMISSION_GRANTED) {
                        haveAnyPermission = true;
                        break;
                    }
                }
                if (haveAnyPermission) {
                    return;
                } else {
                    finish();
                }
                return;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.set_location) {
            // Set the location that will be used for the forecast.
            showCustomDialogBox();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Show the custom dialog box
     */
    private void showCustomDialogBox() {
        //This is custom dialog box with two edit text options.
        final Dialog customDialog = new Dialog(OverviewActivity.this, R.style.mydialogstyle);

        //Set our custom xml layout to show on alert dialog
        customDialog.setContentView(R.layout.custom_dialog_layout);
        TextView tv_title = customDialog.findViewById(R.id.tv_title);
        tv_title.setText(Constants.DEGREES);

        // findViewById on the dialog searches the custom layout set just above, not the activity's
        // layout.
        final EditText et_lat = customDialog.findViewById(R.id.et_lat);
        final EditText et_lon = customDialog.findViewById(R.id.et_lon);

        Button btn_Ok = customDialog.findViewById(R.id.btn_Ok);
        btn_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                // The typed text goes into the static coordinates and the query exactly as
                // entered, with no parsing.
                WeatherApplication.latitude = et_lat.getText().toString();
                WeatherApplication.longitude = et_lon.getText().toString();
                // The same load as onResume, but the progress dialog is not shown here; dismissing
                // it in the callbacks then has no visible effect.
                mOverviewPresenter.loadForecastData(Constants.API_GET_FORECAST_DAILY, mForecastDaysModel, WeatherApplication.latitude, WeatherApplication.longitude, 14);
            }
        });

        Button btn_Cancel = customDialog.findViewById(R.id.btn_Cancel);
        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }
}
