/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.garlavia.Models;

public class EntityMetaDataModel 
{
}
