create database if not exists openvpn;
create table if not exists openvpn.vpnuser (username varchar(64), password varchar(64), exdate datetime);
create user if not exists openvpn@'127.0.0.1' identified by '<DB_PASSWORD>';
grant select on openvpn.vpnuser to openvpn@'127.0.0.1';
