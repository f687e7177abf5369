/*
 * Shows a single forecast day that OverviewActivity passes in as serializable extras, a
 * ForecastDaysModel and a Calendar. onCreate fills the bound views with a relative day label, the
 * month and day, and whole-degree Celsius temperatures. It also shows the main condition with a
 * matching drawable, humidity, pressure and wind in km/h. The share menu item builds its text from
 * those view texts plus the static coordinates in WeatherApplication, so it relies on onCreate
 * having filled the views first.
 */
package talnotro.weather.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ShareActionProvider;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Locale;

import talnotro.weather.R;
import talnotro.weather.app.WeatherApplication;
import talnotro.weather.common.Constants;
import talnotro.weather.databinding.ActivityDetailsBinding;
import talnotro.weather.model.ForecastDaysModel;
import talnotro.weather.utils.Utils;

public class DetailsActivity extends AppCompatActivity {
    private ShareActionProvider mShareActionProvider;
    private ActivityDetailsBinding mDetailsBinding;
    /**
     * The day shown here, set once in onCreate from the KEY_DATA extra and read only there.
     */
    private ForecastDaysModel mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_details);

        // Both extras are required: getExtras returns null for an intent with none, and a missing
        // date leaves cal null, so either case throws below.
        Bundle extras = getIntent().getExtras();
        mData = (ForecastDaysModel) extras.getSerializable(Constants.KEY_DATA);
        Calendar cal = (Calendar) extras.getSerializable(Constants.KEY_DATE);

        // Determine the number of hours between now and cal
        Calendar today = Calendar.getInstance();
        // Whole hours from now to cal, truncated toward zero; a time 30 hours ahead gives 30, and
        // one 30 minutes ahead gives 0.
        int hours = (int)((cal.getTimeInMillis() - today.getTimeInMillis()) / 3600000L);
        String date;
        // Less than one hour, including any past time, reads TODAY, and 1 to 23 hours reads
        // TOMORROW, so 5 hours ahead shows TOMORROW. 24 or more shows the weekday name in the
        // default locale. OverviewActivity passes the current time, so its day lands on TODAY.
        if (hours < 1) {
            date = Constants.TODAY;
        } else if (hours < 24) {
            date = Constants.TOMORROW;
        } else {
            date = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
        }

        mDetailsBinding.firstDay.setText(date);
        // Calendar.MONTH is zero-based, the same 0 to 11 index that getMonthForInt expects.
        mDetailsBinding.date.setText(Utils.getMonthForInt(cal.get(Calendar.MONTH)) + " " + cal.get(Calendar.DAY_OF_MONTH));
        // Kelvin to Celsius, truncated by the int cast toward zero: 300.9 gives 27.75, shown as
        // "27°".
        mDetailsBinding.tempMax.setText(Integer.toString((int) (mData.getTemp().getTemp_max() - 273.15)) + "°");
        mDetailsBinding.tempMin.setText(Integer.toString((int) (mData.getTemp().getTemp_min() - 273.15)) + "°");
        // Only the first weather entry is used; an empty weather list throws here.
        mDetailsBinding.main.setText(mData.getWeather().get(0).getMain());

        // Determine the icon is appropriate for the overview
        int imageId = getResources().getIdentifier("art_" +
                            mData.getWeather().get(0).getMain().toLowerCase(), "drawable", getPackageName());
        // The drawable is looked up by name, so "Rain" looks for art_rain; getIdentifier returns 0
        // when no such drawable exists.
        mDetailsBinding.icon.setImageResource(imageId);
        mDetailsBinding.humidity.setText(Constants.HUMIDITY + mData.getHumidity() + " %");
        mDetailsBinding.pressure.setText(Constants.PRESSURE + mData.getPressure() + Constants.HPA);
        DecimalFormat decimalFormat = new DecimalFormat("0.000");
        // The service gives m/s; three decimals of km/h, e.g. 2.5 * 3.6 is shown as "9.000".
        String value = decimalFormat.format(mData.getWind() * 3.6);
        mDetailsBinding.wind.setText(Constants.WIND + value + Constants.KMH);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        switch (id) {
            // The home button only finishes this screen. The overview then skips its reload
            // because mReload was cleared before this activity was started.
            case android.R.id.home:
                finish();
                return true;
            case R.id.share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The share text is read back from the views filled in onCreate, so it matches the
                // screen. The coordinates are the static strings that OverviewActivity stored for
                // its last load.
                String shareBody = getString(R.string.app_name) + "\n"
                                    + Constants.LOCATION + Constants.LAT + WeatherApplication.latitude + " " + Constants.LON + WeatherApplication.longitude +  "\n"
                                    + mDetailsBinding.firstDay.getText() + " " + mDetailsBinding.date.getText() + "\n"
                                    + Constants.MAIN + mDetailsBinding.main.getText() + "\n"
                                    + Constants.MAX_TEMP + mDetailsBinding.tempMax.getText() + "\n"
                                    + Constants.MIN_TEMP + mDetailsBinding.tempMin.getText() + "\n"
                                    + mDetailsBinding.humidity.getText() + "\n"
                                    + mDetailsBinding.pressure.getText() + "\n"
                                    + mDetailsBinding.wind.getText();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // createChooser makes the system ask for the receiving app each time instead of
                // using a default.
                startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)));
                return true;
            default:
                // Any other item goes to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
