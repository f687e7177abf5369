package talnotro.weather.presenter;

import talnotro.weather.view.BaseViewInterface;

/**
 * Holds the view that subclasses notify about the start, result, error and end of an API call.
 */
public class BasePresenter {
    public BaseViewInterface mBaseViewInterface;
    /*
    * Instantiates a new Base presenter.
    *
    * @param viewInterface the view interface
    */
    public BasePresenter(BaseViewInterface viewInterface){
        this.mBaseViewInterface = viewInterface;
    }
}
