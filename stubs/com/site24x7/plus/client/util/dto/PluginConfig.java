/*
 * Stand-in for the outside library's com.site24x7.plus.client.util.dto.PluginConfig: an empty class.
 */
package com.site24x7.plus.client.util.dto;

public class PluginConfig
{
}
