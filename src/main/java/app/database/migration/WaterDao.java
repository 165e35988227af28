package app.database.migration;

/**
 * Empty type; WaterDao_Impl holds the water table statements itself.
 */
public interface WaterDao {
}
