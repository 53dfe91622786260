-- The emulator's tables that the plug-in touches, for its stand-in, with a few rows; import after
-- ../packs.sql. The last row is an example pack.
CREATE TABLE IF NOT EXISTS `permissions` (
    `id` INT NOT NULL PRIMARY KEY,
    `rank_name` VARCHAR(25) NOT NULL
);
INSERT IGNORE INTO `permissions` (`id`, `rank_name`) VALUES (1, 'User'), (7, 'Staff');

CREATE TABLE IF NOT EXISTS `items_base` (
    `id` INT NOT NULL PRIMARY KEY,
    `item_name` VARCHAR(70) NOT NULL
);
INSERT IGNORE INTO `items_base` VALUES (1, 'throne'), (2, 'rare_dragonlamp');

INSERT IGNORE INTO `packs` (`id`, `pack_number`, `points_amount`, `points_type`, `credits`, `furni_ids`, `badge`)
    VALUES (1, 1, 5, 0, 100, '1;2;x', 'ADM');
