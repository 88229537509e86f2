/*
 * Empty marker class annotated with build info for data binding processing.
 */
package ua.com.wl;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
