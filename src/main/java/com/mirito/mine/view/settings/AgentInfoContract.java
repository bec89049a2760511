/*
 * Pairs the agent-info presenter, which loads and saves an AgentUserInfo, with the view that shows
 * it and its loading state.
 */
package com.mirito.mine.view.settings;

import com.mirito.common.entities.AgentUserInfo;

public interface AgentInfoContract {

    interface Presenter {
        void loadAgentInfo();

        void saveAgentInfo(AgentUserInfo agentUserInfo);
    }

    interface View {
        void showLoading(boolean flag);

        void showAgentInfo(AgentUserInfo agentUserInfo);

        void onSaveSuccess();
    }
}
