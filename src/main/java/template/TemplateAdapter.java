package template;

import helper.ActivityHelper;

/** The analytics source of the template home of a cut-out. */
public final class TemplateAdapter implements ActivityHelper {
    public static final TemplateAdapter instance = new TemplateAdapter();

    private TemplateAdapter() {
    }

    @Override
    public String getTrackingSource() {
        return "HOME_TEMPLATE";
    }
}
