package com.ralnoro.framework.commons.resolvers;

/**
 * Loads instances of the three defined resolver interfaces:
 * <UL>
 * <LI><CODE>{@link com.ralnoro.framework.commons.resolvers.UserResolverInterface}</CODE>
 * <LI><CODE>{@link com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface}</CODE>
 * <LI><CODE>{@link com.ralnoro.framework.commons.resolvers.LocaleResolverInterface}</CODE>
 * </UL>
 */
public interface ResolverLoaderInterface
{
    /**
     * Gets an access point for <CODE>{@link com.ralnoro.framework.commons.resolvers.UserResolverInterface}</CODE>
     * services.
     * @return a <CODE>{@link com.ralnoro.framework.commons.resolvers.UserResolverInterface}</CODE> implementation.
     */
    public UserResolverInterface getUserResolver();
    
    /**
     * Gets an access point for <CODE>{@link com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface}</CODE>
     * services.
     * @return a <CODE>{@link com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface}</CODE> implementation.
     */
    public PreferenceResolverInterface getPreferenceResolver();

    /**
     * Gets an access point for <CODE>{@link com.ralnoro.framework.commons.resolvers.LocaleResolverInterface}</CODE>
     * services.
     * @return a <CODE>{@link com.ralnoro.framework.commons.resolvers.LocaleResolverInterface}</CODE> implementation.
     */
    public LocaleResolverInterface getLocaleResolver();

    /**
     * Loads the resolvers.
     */
    public void loadResolvers();
}
