/*
 * Runs a pipeline, with a parameter map or without one, and describes each named parameter: its
 * default value, label, documentation, type, allowed enumeration values and whether it is
 * required.
 */
package com.fenvovan.epic;

/**
 * A composer made by Application.createComposer: a pipeline with named parameters.
 */
public interface Composer
{
    public boolean runPipeline( PropertyMap params );

    public boolean runPipeline();

    public PropertyMap getDefaultParameters();

    public String getParamLabel( String name );

    public String getParamDocumentation( String name );

    public String getParamType( String name );

    public StringList getParamEnumerationValues( String name );

    public boolean isParamRequired( String name );
}
