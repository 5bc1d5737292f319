package com.ralnoro.framework.commons.actions;

import java.util.ArrayList;

/**
 * The list of entries held under an action list's "Actions" key.
 *
 */

class ActionsList extends ArrayList {

    private final static long serialVersionUID = 1;

}
