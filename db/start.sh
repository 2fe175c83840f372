#!/usr/bin/env bash
# Installs (when missing) and starts MariaDB, then creates the database, its user and the schema.
# Safe to run again. Names match the defaults of the connection settings in the README.
set -eu
cd "$(dirname "$0")/.."
if ! command -v mariadbd >/dev/null && ! [ -x /usr/sbin/mariadbd ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
service mariadb start
mariadb -e "CREATE DATABASE IF NOT EXISTS u4fdb;
CREATE USER IF NOT EXISTS 'u4fdb'@'localhost' IDENTIFIED BY 'u4fdb';
GRANT ALL ON u4fdb.* TO 'u4fdb'@'localhost';"
mariadb u4fdb < src/main/resources/localdb.sql
