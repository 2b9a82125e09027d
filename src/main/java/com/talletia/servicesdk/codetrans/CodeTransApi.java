/*
 * Starts a CodeTransLoader for a user, password and codeId, and routes the loader's result to a
 * CodeTransListener.
 */
package com.talletia.servicesdk.codetrans;

import com.talletia.servicesdk.loader.SearchCommonLoader;

public class CodeTransApi {
    private SearchCommonLoader loader = null;
    CodeTransListener listener = null;

    public void startLoad(String userId,String password,String codeId ,CodeTransListener p_listener)
    {
        // Set before the loader is built, because the loader's callback reads this field to
        // deliver its result.
        this.listener = p_listener;

        this.loader = new CodeTransLoader(this, userId,password,codeId);
        this.loader.clear();
        this.loader.setRawMode(true);
        this.loader.load();
    }
}
