-- The plug-in's table: one row a pack, looked up by `pack_number`.
CREATE TABLE IF NOT EXISTS `packs` (
    `id` INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    `pack_number` INT NOT NULL,
    `points_amount` INT NOT NULL DEFAULT 0,
    `points_type` INT NOT NULL DEFAULT 0,
    `credits` INT NOT NULL DEFAULT 0,
    `furni_ids` TEXT NOT NULL DEFAULT '',
    `badge` VARCHAR(50) NOT NULL DEFAULT ''
);
