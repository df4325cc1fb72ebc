package com.ixrilia.zc.ui;

import com.ixrilia.util.Strings;

/**
 * Base for menu-style states that show a list of strings and move on when one is picked or back is
 * chosen.
 */
public abstract class UserChoiceState extends State {

    /**
     * The array of choices to present to the user.
     */
    private String [] choiceList;

    /**
     * The on back state.
     */
    private State backState;

    UserChoiceState(StateManager stateMgr) {
        super(1, stateMgr);
    }

    /**
     * @return Get the choice list array.
     */
    public String[] getChoiceList() {
        return this.choiceList;
    }

    /**
     * Set the choice list array.
     *
     * @param choiceList the choice list array.
     */
    void setChoiceList(String [] choiceList) {
        this.choiceList = choiceList;
    }

    /**
     * Command to "back".
     *
     * @return Get the follow on/back state.
     */
    public State back() {
        // Fails inside transition if no back state was set, or with IllegalStateException if this
        // is no longer the current state.
        return getStateManager().transition(this, this.backState);
    }

    void setBackState(State back) {
        this.backState = back;
    }

    /**
     * @return Returns the select command message.
     */
    public String getSelectCommandMessage() {
        return Strings.getStrings().get(23);
    }

    /**
     * @return the back command message
     */
    public abstract String getBackCommandMessage();

    /**
     * Select the choice.
     *
     * @param selectedChoiceIndex the index into the choice list.
     * @return the next state.
     */
    public abstract State select(int selectedChoiceIndex);

}
