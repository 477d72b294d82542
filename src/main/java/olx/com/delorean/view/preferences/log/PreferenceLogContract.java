/*
 * Declares the screen contract for the log preferences page, which the fragment implements and the
 * presenter drives by pushing stored flags into it as switch states and level-group visibility.
 */
package olx.com.delorean.view.preferences.log;

import olx.com.delorean.domain.contract.BaseView;

public interface PreferenceLogContract {
    interface PreferenceLogView extends BaseView {
        void showTitle();

        /**
         * Shows or hides the group of log-level switches as a whole, following the show-logs
         * setting.
         */
        void setLogLevelsVisible(boolean b);

        void setRetrofitLogChecked(boolean b);

        void setNinjaLogChecked(boolean b);

        void setLaquesisLogChecked(boolean b);

        void setPlushLogChecked(boolean b);

        void setJupiterLogChecked(boolean b);

        void setShowLogsChecked(boolean b);

        void setDebugLevelChecked(boolean b);

        void setVerboseLevelChecked(boolean b);

        void setInfoLevelChecked(boolean b);

        void setWarningLevelChecked(boolean b);

        void setErrorLevelChecked(boolean b);
    }
}
