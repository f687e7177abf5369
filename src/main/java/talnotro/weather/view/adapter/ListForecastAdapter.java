/*
 * Binds a list of daily forecast entries to RecyclerView rows. Each row's position is turned into
 * a day counted from today. The row shows the high and low temperatures as whole Celsius degrees,
 * the condition text and a matching drawable. Tapping a row clears the application's reload flag
 * and opens the details screen with that entry and its computed calendar date. The constructor
 * stores the caller's list itself rather than a copy.
 */
package talnotro.weather.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import talnotro.weather.R;
import talnotro.weather.app.WeatherApplication;
import talnotro.weather.common.Constants;
import talnotro.weather.model.ForecastDaysModel;
import talnotro.weather.model.WeatherItem;
import talnotro.weather.view.activity.DetailsActivity;

public class ListForecastAdapter extends RecyclerView.Adapter<ListForecastAdapter.RecyclerViewHolder> {
    private List<ForecastDaysModel> data = new ArrayList<>();
    private Context context;
    private boolean isStart = true;

    public ListForecastAdapter(List<ForecastDaysModel> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forecast, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        // A fresh calendar is built for each bind, so row dates follow the current day at binding
        // time.
        final Calendar myCalendar = Calendar.getInstance();
        myCalendar.setTime(new Date());
        // Position 0 maps to tomorrow, so position 2, for example, adds three days to today.
        myCalendar.add(Calendar.DAY_OF_MONTH, position + 1);
        // The first row uses a fixed label, while later rows use the weekday name in the device's
        // default locale.
        if (position == 0) {
            holder.date.setText(Constants.TOMORROW);
        } else {
            holder.date.setText(myCalendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
        }
        // Temperatures arrive in Kelvin
        holder.tempMax.setText(Integer.toString((int) (data.get(position).getTemp().getTemp_max() - 273.15)) + "°");
        // The int cast truncates toward zero, so 271.65 K becomes -1.5 and is shown as -1°.
        holder.tempMin.setText(Integer.toString((int) (data.get(position).getTemp().getTemp_min() - 273.15)) + "°");
        // Only the first weather entry is read, which requires each day's weather list to be
        // non-empty.
        holder.main.setText(data.get(position).getWeather().get(0).getMain());
        // Icon drawable is named after the weather condition, e.g. ic_rain
        int id = context.getResources().getIdentifier("ic_" + data.get(position).getWeather().get(0).getMain().toLowerCase(), "drawable", context.getPackageName());
        holder.icon.setImageResource(id);

        // The listener captures the bound position and calendar, so a click sends the entry and
        // date computed when this row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeatherApplication.mReload = false;
                Intent intent = new Intent(context, DetailsActivity.class);
                intent.putExtra(Constants.KEY_DATA, data.get(position));
                intent.putExtra(Constants.KEY_DATE, myCalendar);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The holder looks up the five row views once, when it is created, so that binding doesn't
     * search the layout again.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView date, main, tempMax, tempMin;
        private ImageView icon;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            main = itemView.findViewById(R.id.main);
            tempMax = itemView.findViewById(R.id.temp_max);
            tempMin = itemView.findViewById(R.id.temp_min);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
