/*
 * Declares accessors for a user's key, name and id, and for the name of the key parameter.
 */
package com.ralnoro.framework.commons.resolvers;

/**
 * Resolves values applicable to the user.
 *
 */
public interface UserResolverInterface
{
    public static final String CONTEXT_KEY = "sas_user_resolver";
    
    public String getUserKey();
    public String getUserName();
    public String getUserId();
    public String getUserKeyParameterName();
}
