/*
 * Shows a three-step progress toolbar with a close button, where setBreadCrumbNumber marks the
 * current step by coloring its background differently from the other two.
 */
package olx.com.delorean.view;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.letgo.ar.R;

@Deprecated
public class PostingBreadCrumb extends Toolbar{

    @BindView(R.id.breadcrumb_1)
    TextView breadcrumbStepOne;
    @BindView(R.id.breadcrumb_2)
    TextView breadcrumbStepTwo;
    @BindView(R.id.breadcrumb_3)
    TextView breadcrumbStepThree;
    @BindView(R.id.breadcrumb_close)
    ImageButton btnClose;

    /**
     * Resets all three steps to the secondary text color before painting the active one with the
     * neutral background color, so a step highlighted earlier loses its highlight. Each step's
     * background must be a GradientDrawable, or the cast fails.
     */
    private void setBreadcrumbBackgroundColor(TextView activeBreadcrumb) {
        GradientDrawable gradientDrawableStep1 = (GradientDrawable) breadcrumbStepOne.getBackground();
        gradientDrawableStep1.setColor(ContextCompat.getColor(getContext(), R.color.textColorSecondary));

        GradientDrawable gradientDrawableStep2 = (GradientDrawable) breadcrumbStepTwo.getBackground();
        gradientDrawableStep2.setColor(ContextCompat.getColor(getContext(), R.color.textColorSecondary));

        GradientDrawable gradientDrawableStep3 = (GradientDrawable) breadcrumbStepThree.getBackground();
        gradientDrawableStep3.setColor(ContextCompat.getColor(getContext(), R.color.textColorSecondary));

        GradientDrawable gradientDrawableCurrentStep = (GradientDrawable) activeBreadcrumb.getBackground();
        gradientDrawableCurrentStep.setColor(ContextCompat.getColor(getContext(), R.color.neutral_background));
    }

    /**
     * Only 1, 2 and 3 select their own step; any other value, such as 0 or 4, highlights step one
     * through the default case.
     */
    public void setBreadCrumbNumber(int step) {
        switch (step) {
            case 1:
                setBreadcrumbBackgroundColor(breadcrumbStepOne);
                break;
            case 2:
                setBreadcrumbBackgroundColor(breadcrumbStepTwo);
                break;
            case 3:
                setBreadcrumbBackgroundColor(breadcrumbStepThree);
                break;
            default:
                setBreadcrumbBackgroundColor(breadcrumbStepOne);
                break;
        }
    }

    protected PostingBreadCrumb() {
        super(null, null);
    }

}
